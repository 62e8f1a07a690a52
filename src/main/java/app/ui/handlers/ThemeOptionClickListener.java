/*
 * Done-button handler for the theme dialog. It reads the option code that the radio-button
 * listeners wrote into the shared Ref.IntRef and logs an event for it. It saves the matching
 * CURRENT_THEME value when the matching radio button is still checked, then calls applyTheme.
 * After that it always starts MainActivity with the given flags.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import ui.binding.DialogThemeBinding;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import app.language.AppResumeTracker;
import kotlin.jvm.internal.Ref;

public final class ThemeOptionClickListener implements View.OnClickListener {
    /**
     * Shared with the radio-button listeners; it starts at -1 when the dialog is built.
     */
    public final Ref.IntRef selectedOption;
    public final MainActivity activity;
    public final DialogThemeBinding dialogBinding;

    public ThemeOptionClickListener(Ref.IntRef radioSelection, MainActivity mainActivity, DialogThemeBinding dialogBinding) {
        this.selectedOption = radioSelection;
        this.activity = mainActivity;
        this.dialogBinding = dialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.IntRef selectedRadioButton = this.selectedOption;
        MainActivity mainActivity = this.activity;
        DialogThemeBinding dialogBinding = this.dialogBinding;
        // 0 = system default, 1 = light, 2 = dark
        int selection = selectedRadioButton.element;
        // A code outside 0 to 2, such as the initial -1 when no button was tapped, skips logging,
        // saving and applyTheme; only the restart below runs.
        if (selection != 0) {
            if (selection != 1) {
                if (selection == 2) {
                    AppResumeTracker.logEvent(mainActivity, "DARK_MODE");
                    // The checked state is tested as well, so the preference is written only when
                    // the tapped button is still the checked one.
                    if (dialogBinding.rbDarkMode.isChecked()) {
                        mainActivity.getPrefUtils().setString("CURRENT_THEME", "DARK_MODE");
                    }
                    mainActivity.applyTheme();
                }
            } else {
                AppResumeTracker.logEvent(mainActivity, "LIGHT_MODE");
                if (dialogBinding.rbLightMode.isChecked()) {
                    mainActivity.getPrefUtils().setString("CURRENT_THEME", "LIGHT_MODE");
                }
                mainActivity.applyTheme();
            }
        } else {
            AppResumeTracker.logEvent(mainActivity, "SYSTEM_DEFAULT_MODE");
            if (dialogBinding.rbSysDefault.isChecked()) {
                mainActivity.getPrefUtils().setString("CURRENT_THEME", "SYS_DEFAULT");
            }
            mainActivity.applyTheme();
        }
        // Restart MainActivity in a fresh task so the theme takes effect
        Intent intent = new Intent(mainActivity, (Class<?>) MainActivity.class);
        intent.setFlags(268468224);
        // The dialog is not dismissed here before the new activity is started.
        mainActivity.startActivity(intent);
    }
}
