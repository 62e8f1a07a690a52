/*
 * Static helpers of three kinds. The first kind fetches holder.getOptions() on each call and asks
 * it for a value, a priority, the key set or a prefix walk. The second kind is fixed tables that
 * turn small 1-based ints into names, or names back into ints. The third kind is small builders
 * for strings, log calls, configs and view models. The option helpers keep no state, so what they
 * return or throw depends on the Options the holder returns; an OptionsBundle, for example, throws
 * IllegalArgumentException for an absent option.
 */
package app.adapters;

import com.google.android.gms.internal.mlkit_common.zzbe;
import com.google.android.gms.internal.mlkit_common.zzbi;

import java.util.Objects;
import java.util.Set;

import models.ModelExtras;
import util.NullChecks;

public final class AppUtils {
    /**
     * For an OptionsBundle, the highest priority is the smallest stored priority for the option in
     * OptionPriority's natural order.
     */
    public static Options.OptionPriority getHighestPriority(OptionsHolder holder, Options.Option option) {
        return holder.getOptions().getHighestPriority(option);
    }

    public static Set getPriorities(OptionsHolder holder, Options.Option option) {
        return holder.getOptions().getPriorities(option);
    }

    public static Set getAllKeys(OptionsHolder holder) {
        return holder.getOptions().getKeys();
    }

    public static Object getValue(OptionsHolder holder, Options.Option option) {
        return holder.getOptions().getValue(option);
    }

    /**
     * For an OptionsBundle, value is returned when the option is absent, and nothing is stored.
     */
    public static Object getValueOrDefault(OptionsHolder holder, Options.Option option, Object value) {
        return holder.getOptions().getOrDefault(option, value);
    }

    public static Object getValueWithPriority(OptionsHolder holder, Options.Option option, Options.OptionPriority priority) {
        return holder.getOptions().getValueWithPriority(option, priority);
    }

    /**
     * Inputs 2, 3 and 5 give true; 1, 4 and 6 through 8 give false. Any value outside 1 to 8
     * reaches throw null, which raises a NullPointerException.
     */
    public static boolean isStateActive(int state) {
        switch (state) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return true;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Identity for 1 to 4, so toMode(3) is 3. Any other value throws a NullPointerException
     * through throw null, so this is also a range check.
     */
    public static int toMode(int mode) {
        if (mode == 1) {
            return 1;
        }
        if (mode == 2) {
            return 2;
        }
        if (mode == 3) {
            return 3;
        }
        if (mode == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * A fresh zzbe is made on each call, given id through zza, and its zzb result is returned, so
     * no builder is shared between calls.
     */
    public static zzbi buildConfig(int id) {
        zzbe b = new zzbe();
        b.zza(id);
        return b.zzb();
    }

    /**
     * Appends with no separators: tag "net", timestamp 42 and message ":ok" give a builder holding
     * "net42:ok". The builder is returned as is, so callers can keep appending.
     */
    public static StringBuilder buildLogMessage(String tag, long timestamp, String message) {
        return new StringBuilder().append(tag).append(timestamp).append(message);
    }

    /**
     * prefix and body are joined with no separator, then passed with tag to log.b.
     */
    public static void logMessage(String prefix, String body, com.applovin.impl.sdk.w_2 log, String tag) {
        log.b(tag, prefix + body);
    }

    /**
     * Codes 1 to 7 map to NONE through VERBOSE; any other code throws a NullPointerException.
     */
    public static String getLogLevelName(int i) {
        if (i == 1) return "NONE";
        if (i == 2) return "FATAL";
        if (i == 3) return "ERROR";
        if (i == 4) return "WARN";
        if (i == 5) return "INFO";
        if (i == 6) return "DEBUG";
        if (i == 7) return "VERBOSE";
        throw null;
    }

    /**
     * Same 1 to 8 table as getMethodName, but an unknown code throws a NullPointerException
     * instead of returning text. parseHttpMethod is its inverse, so
     * parseHttpMethod(getHttpMethod(5)) is 5.
     */
    public static String getHttpMethod(int method) {
        if (method == 1) return "GET";
        if (method == 2) return "POST";
        if (method == 3) return "PUT";
        if (method == 4) return "DELETE";
        if (method == 5) return "PATCH";
        if (method == 6) return "HEAD";
        if (method == 7) return "OPTIONS";
        if (method == 8) return "TRACE";
        throw null;
    }

    public static String getCameraFocusName(int state) {
        if (state == 1) return "UNKNOWN";
        if (state == 2) return "INACTIVE";
        if (state == 3) return "SCANNING";
        if (state == 4) return "PASSIVE_FOCUSED";
        if (state == 5) return "PASSIVE_NOT_FOCUSED";
        if (state == 6) return "LOCKED_FOCUSED";
        if (state == 7) return "LOCKED_NOT_FOCUSED";
        return "null";
    }

    public static String getCompositeModeName(int mode) {
        if (mode == 1) return "MERGE";
        if (mode == 2) return "ADD";
        if (mode == 3) return "SUBTRACT";
        if (mode == 4) return "INTERSECT";
        if (mode == 5) return "EXCLUDE_INTERSECTIONS";
        return "null";
    }

    /**
     * An unknown code yields the four-letter string "null", not a null reference, so a null check
     * will not catch it.
     */
    public static String getMethodName(int method) {
        if (method == 1) return "GET";
        if (method == 2) return "POST";
        if (method == 3) return "PUT";
        if (method == 4) return "DELETE";
        if (method == 5) return "PATCH";
        if (method == 6) return "HEAD";
        if (method == 7) return "OPTIONS";
        if (method == 8) return "TRACE";
        return "null";
    }

    /**
     * Matching is exact and case-sensitive, so "post" is rejected. A null name throws
     * NullPointerException with "Name is null". Any unmatched name throws IllegalArgumentException
     * whose message ends with that name.
     */
    public static int parseHttpMethod(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("GET")) return 1;
        if (name.equals("POST")) return 2;
        if (name.equals("PUT")) return 3;
        if (name.equals("DELETE")) return 4;
        if (name.equals("PATCH")) return 5;
        if (name.equals("HEAD")) return 6;
        if (name.equals("OPTIONS")) return 7;
        if (name.equals("TRACE")) return 8;
        throw new IllegalArgumentException("No enum constant org.jsoup.Connection.Method.".concat(name));
    }

    /**
     * cls and extras go through NullChecks.checkParameter first, in that order; the result of
     * factory.a(cls) is then returned.
     */
    public static androidx.lifecycle.u0_2 createViewModel(androidx.lifecycle.w0.b_2 factory, Class cls, ModelExtras extras) {
        NullChecks.checkParameter(cls, "modelClass");
        NullChecks.checkParameter(extras, "extras");
        return factory.a(cls);
    }

    public static boolean hasOption(OptionsHolder holder, Options.Option option) {
        return holder.getOptions().contains(option);
    }

    /**
     * For an OptionsBundle, the visitor sees only keys whose id starts with prefix.
     */
    public static void visitOptions(OptionsHolder holder, String prefix, Options.Visitor visitor) {
        holder.getOptions().forEachWithPrefix(prefix, visitor);
    }
}
