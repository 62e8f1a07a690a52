/*
 * A Supplier whose get ignores its Context2 and returns ExecutorsRegistrar.c.get(). Alongside it
 * are static helpers: two-code type names, an index lookup after zzh.zzh, string joiners, and
 * flash and alignment name tables that return the text "null" for codes outside their range.
 */
package app.adapters;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.List;

import app.callback.ConstantHelper;
import components.Context2;
import components.Supplier;

public final class SchedulerProvider implements Supplier {
    /**
     * The class has no fields, so one shared instance serves all callers.
     */
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @Override
    public Object get(Context2 c2) {
        return ExecutorsRegistrar.c.get();
    }

    public static int[] getDefaultTypes() {
        return ConstantHelper.range(2);
    }

    /**
     * Code 1 gives "iam" and code 2 gives "notification"; any other code throws a
     * NullPointerException. getTypeConstant instead returns upper-case forms and the text "null".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case 1: {
                return "iam";
            }
            case 2: {
                return "notification";
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * zzh.zzh runs first with count's name, size and items, so anything it throws comes before the
     * lookup. items.get(size2) then throws IndexOutOfBoundsException if size2 is outside the list.
     */
    public static Object validateAndGet(zzbl count, int size, List items, int size2) {
        zzh.zzh(count.name(), size, items);
        return items.get(size2);
    }

    /**
     * Example: "t=", 30 and "ms" give "t=30ms".
     */
    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder newBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Appends in place and in order; nothing is returned, so the caller keeps using its own
     * builder.
     */
    public static void appendAll(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * Codes 1 to 6 map to UNKNOWN through LOCKED; other codes give the text "null", not a null
     * reference.
     */
    public static String getFlashStateName(int state) {
        if (state == 1) return "UNKNOWN";
        if (state == 2) return "INACTIVE";
        if (state == 3) return "SEARCHING";
        if (state == 4) return "FLASH_REQUIRED";
        if (state == 5) return "CONVERGED";
        if (state == 6) return "LOCKED";
        return "null";
    }

    public static String getTypeConstant(int type) {
        if (type == 1) return "IAM";
        if (type == 2) return "NOTIFICATION";
        return "null";
    }

    public static String getAlignmentName(int value) {
        if (value == 1) return "UNKNOWN";
        if (value == 2) return "HORIZONTAL_DIMENSION";
        if (value == 3) return "VERTICAL_DIMENSION";
        if (value == 4) return "LEFT";
        if (value == 5) return "RIGHT";
        if (value == 6) return "TOP";
        if (value == 7) return "BOTTOM";
        if (value == 8) return "BASELINE";
        return "null";
    }
}
