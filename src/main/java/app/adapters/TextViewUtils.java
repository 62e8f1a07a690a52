/*
 * Static helpers: an executor lookup with fallback, int arrays from ConstantHelper.range, a
 * two-value range check, a zzcv builder, string joiners, completer failure reporting, a text check
 * on a TextView, and several name tables.
 */
package app.adapters;

import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_common.zzcv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcz;

import java.util.concurrent.Executor;

import app.callback.ConstantHelper;
import app.language.AppResumeTracker;
import callbacks.FutureCombiner;
import config.ThreadPoolOptions;
import util.Errors;

public final class TextViewUtils {
    public static Executor getExecutor(ThreadPoolOptions options, Executor executor) {
        // executor is only the fallback, used when options holds no EXECUTOR_OPTION.
        return options.getOrDefault(ThreadPoolOptions.EXECUTOR_OPTION, executor);
    }

    public static int[] getTypes2() {
        return ConstantHelper.range(2);
    }

    public static int[] getTypes7() {
        return ConstantHelper.range(7);
    }

    /**
     * Identity for 1 and 2; any other value throws a NullPointerException, so this is also a range
     * check.
     */
    public static int getKind(int value) {
        if (value == 1) {
            return 1;
        }
        if (value == 2) {
            return 2;
        }
        throw null;
    }

    public static zzcz buildOptions(int id) {
        zzcv a = new zzcv();
        a.zza(id);
        return a.zzb();
    }

    /**
     * Example: "w=", 4, " h=", 3 and "." give "w=4 h=3.".
     */
    public static StringBuilder newBuilder5(String prefix, int value, String third, int count, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(third).append(count).append(suffix);
    }

    public static StringBuilder concatPair(String first, String third) {
        return new StringBuilder().append(first).append(third);
    }

    /**
     * Fails the completer with an Errors.Failure carrying text, never with a value.
     */
    public static void reportResult(String text, FutureCombiner.CaptureRequestResult completer) {
        completer.setException(new Errors.Failure(text));
    }

    public static boolean isValidText(TextView view) {
        // The current text is turned into a plain String first, so only its characters reach the
        // check.
        return AppResumeTracker.isValid(view.getText().toString());
    }

    /**
     * Each name table below maps codes from 1 upward and returns the text "null" for any code
     * outside its range.
     */
    public static String getStatusName(int status) {
        if (status == 1) return "UNKNOWN";
        if (status == 2) return "NONE";
        if (status == 3) return "READY";
        if (status == 4) return "FIRED";
        return "null";
    }

    public static String getUseCaseName(int value) {
        if (value == 1) return "ANALYSIS";
        if (value == 2) return "PREVIEW";
        if (value == 3) return "RECORD";
        if (value == 4) return "MAXIMUM";
        if (value == 5) return "NOT_SUPPORT";
        return "null";
    }

    public static String getStepName(int step) {
        if (step == 1) return "INITIALIZE";
        if (step == 2) return "SWITCH_TO_SOURCE_SERVICE";
        if (step == 3) return "DECODE_DATA";
        return "null";
    }

    public static String getQueueStateName(int state) {
        if (state == 1) return "IDLE";
        if (state == 2) return "QUEUING";
        if (state == 3) return "QUEUED";
        if (state == 4) return "RUNNING";
        return "null";
    }

    public static String getLayerTypeName(int type) {
        if (type == 1) return "PRE_COMP";
        if (type == 2) return "SOLID";
        if (type == 3) return "IMAGE";
        if (type == 4) return "NULL";
        if (type == 5) return "SHAPE";
        if (type == 6) return "TEXT";
        if (type == 7) return "UNKNOWN";
        return "null";
    }

    public static String getInterpolatorName(int type) {
        if (type == 1) return "EXPONENTIAL";
        if (type == 2) return "LINEAR";
        return "null";
    }
}
