/*
 * Static helpers: option and config builders, int arrays from ConstantHelper.range, JSON-name and
 * view-text readers, string joiners, and a metering-state name table.
 */
package app.adapters;

import android.util.JsonReader;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzah;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.callback.ConstantHelper;
import config.RequestParams;

public final class StringUtils {
    /**
     * value is converted to milliseconds before boxing, so TimeUnit.SECONDS with 5 passes 5000 to
     * b_2.a under key.
     */
    public static com.applovin.impl.sdk.c.b_2 createTimeoutOption(TimeUnit unit, long value, String key) {
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(value)));
    }

    public static int[] getModeArray() {
        return ConstantHelper.range(3);
    }

    public static String getStringValue(RequestParams params, String key) {
        // key is the fallback value, not a lookup key: the result is the NAME_OPTION value when
        // present, else key itself.
        return params.getOrDefault(RequestParams.NAME_OPTION, key);
    }

    public static int[] getResultTypes() {
        return ConstantHelper.range(5);
    }

    public static zzah buildOption(int id) {
        zzad a = new zzad();
        a.zza(id);
        return a.zzb();
    }

    /**
     * reader must be positioned at a name. A null result from nextName throws NullPointerException
     * here rather than later.
     */
    public static String nextNonNullName(JsonReader reader) throws IOException {
        String nextName = reader.nextName();
        Objects.requireNonNull(nextName);
        return nextName;
    }

    /**
     * Mutates builder by appending view.z(), then returns everything the builder holds, including
     * earlier content.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.z());
        return builder.toString();
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Also mutates builder: with builder "n=", value 3 and suffix ";", the result is "n=3;".
     */
    public static String appendAndGet(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder3(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Unknown codes give the text "null".
     */
    public static String getMeteringStateName(int state) {
        if (state == 1) return "UNKNOWN";
        if (state == 2) return "INACTIVE";
        if (state == 3) return "METERING";
        if (state == 4) return "CONVERGED";
        if (state == 5) return "LOCKED";
        return "null";
    }
}
