package ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/dialog_theme, the gen-A drawer's theme dialog, built by
 * DrawerSettingsClickListener; the buttons, group and title are taken for argument order alone.
 */
public final class DialogThemeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton rbDarkMode;
    public final RadioButton rbLightMode;
    public final RadioButton rbSysDefault;

    /**
     * Only the root and the three radio buttons are kept. Cancel, done, the group and the title
     * must be looked up on the root.
     */
    public DialogThemeBinding(ConstraintLayout rootView, TextView btnCancel, MaterialButton btnDone,
            RadioGroup radioGroup, RadioButton rbDarkMode, RadioButton rbLightMode, RadioButton rbSysDefault,
            TextView tvChooseTheme) {
        this.rootView = rootView;
        this.rbDarkMode = rbDarkMode;
        this.rbLightMode = rbLightMode;
        this.rbSysDefault = rbSysDefault;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
