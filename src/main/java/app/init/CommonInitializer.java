package app.init;

import context.AppContext;

import com.google.android.gms.internal.mlkit_common.zzlw;

/**
 * Runs one library call tagged "common" on construction and keeps no state.
 */
public final class CommonInitializer {
    public CommonInitializer(AppContext appContext) {
        // The context is not kept; only the library call with the "common" tag is made.
        zzlw.zzb("common");
    }
}
