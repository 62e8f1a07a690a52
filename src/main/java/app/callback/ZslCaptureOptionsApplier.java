/*
 * Adds a camera2 option that switches zero-shutter-lag on or off to an image capture's capture
 * configuration, based on its capture mode. populateOptions first lets the parent populate the
 * builder, then rejects any config that is not an ImageCaptureConfig. It then fills a fresh
 * options bundle and adds it to the builder as a Camera2ConfigImpl. A shared default instance is
 * built around a new ZslCallback.
 */
package app.callback;

import android.hardware.camera2.CaptureRequest;

import camera.CaptureConfig;
import camera.Config;
import camera.ConfigOption;
import camera.ImageCaptureConfig;
import camera.MutableOptionsBundle;
import camera.OptionsBundle;
import camera.TextHelper;
import camera.UseCaseConfig;
import camera2.Camera2ConfigImpl;
import java.util.Objects;
import quirks.QuirkRegistry;
import quirks.ZslQuirk;
import workaround.ZslCallback;

public final class ZslCaptureOptionsApplier extends ConfigExtender {
    public static final ZslCaptureOptionsApplier DEFAULT_INSTANCE = new ZslCaptureOptionsApplier(new ZslCallback());
    public final ZslCallback zslController;

    public ZslCaptureOptionsApplier(ZslCallback zslController) {
        this.zslController = zslController;
    }

    @Override
    public void populateOptions(UseCaseConfig<?> useCaseConfig, CaptureConfig.ExtenderBuilder config) {
        // The parent runs before the type check, so the builder has already been populated when a
        // wrong config type throws.
        super.populateOptions(useCaseConfig, config);
        if (!(useCaseConfig instanceof ImageCaptureConfig)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        ImageCaptureConfig imageConfig = (ImageCaptureConfig) useCaseConfig;
        MutableOptionsBundle mutableOptions = MutableOptionsBundle.create();
        // With no capture mode set, or on devices without the quirk, the bundle stays empty but is
        // still added at the end.
        if (((OptionsBundle) imageConfig.getOptions()).containsOption(ImageCaptureConfig.CAPTURE_MODE)) {
            ZslCallback zslCallback = this.zslController;
            int intValue = ((OptionsBundle) imageConfig.getOptions()).retrieveOption(ImageCaptureConfig.CAPTURE_MODE).intValue();
            Objects.requireNonNull(zslCallback);
            // Only on devices with the quirk: capture mode 0 enables ZSL, capture mode 1 disables it
            if (((ZslQuirk) QuirkRegistry.get(ZslQuirk.class)) != null) {
                // Capture modes other than 0 and 1 add nothing to the bundle.
                if (intValue != 0) {
                    if (intValue == 1) {
                        CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                        Config.OptionKey<Integer> templateOption = Camera2ConfigImpl.TEMPLATE_TYPE_OPTION;
                        // The option id is derived from the camera2 capture request prefix
                        // together with the ZSL request key.
                        String optionId = com.google.android.gms.internal.ads.b_2.a(key,
                                TextHelper.startBuilder("camera2.captureRequest.option."));
                        mutableOptions.insertOption(new ConfigOption<>(optionId, Object.class, key), Config.OptionPriority.OPTIONAL, false);
                    }
                } else {
                    CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    Config.OptionKey<Integer> templateOption = Camera2ConfigImpl.TEMPLATE_TYPE_OPTION;
                    String optionId = com.google.android.gms.internal.ads.b_2.a(key,
                            TextHelper.startBuilder("camera2.captureRequest.option."));
                    // Mode 0 stores true at OPTIONAL priority; mode 1 above stores false under the
                    // same id and priority.
                    mutableOptions.insertOption(new ConfigOption<>(optionId, Object.class, key), Config.OptionPriority.OPTIONAL, true);
                }
            }
        }
        // Each call adds exactly one Camera2ConfigImpl to the builder, empty or not.
        config.add(new Camera2ConfigImpl(OptionsBundle.from(mutableOptions)));
    }
}
