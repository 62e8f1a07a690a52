/*
 * Handles two settings actions in MainActivity's drawer, chosen by type. Type 0 builds the theme
 * dialog: it inflates the layout, looks up each required child view and wraps them in a
 * DialogThemeBinding. It then pre-checks the saved theme, shows the dialog and wires each control
 * to listeners that share one Ref.IntRef holding the chosen option. Any other type starts a
 * purchase of the resource product id through the activity's billing helper. Both paths close the
 * drawer at the end.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import ui.binding.DialogThemeBinding;
import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import app.click.ClickHandler;
import androidx.viewbinding.ViewBindings;
import helpers.BillingHelper;
import kotlin.jvm.internal.Ref;

public final class DrawerSettingsClickListener implements View.OnClickListener {
    /**
     * 0 opens the theme dialog; any other value starts the purchase.
     */
    public final int type;
    public final MainActivity activity;

    public DrawerSettingsClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity activity = this.activity;
                // Shared, mutable choice read by the Done listener.
                Ref.IntRef radioSelection = new Ref.IntRef();
                // Starts at -1, which matches none of the Done listener's branches. Pressing Done
                // without tapping a button therefore saves nothing and only restarts the activity.
                // Pre-checking a button below does not change this value.
                radioSelection.element = -1;
                // Stored on the activity so the Cancel listener (DrawerShareClickListener type 2)
                // can dismiss this same dialog later.
                activity.changeThemeDialog = new Dialog(activity);
                // Inflated without a parent and not attached; setContentView attaches it further
                // down.
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_theme, (ViewGroup) null, false);
                // i tracks the id being looked up, so the exception at the end names the first
                // view that was missing.
                int i = R.id.btnCancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                if (textView != null) {
                    i = R.id.btnDone;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDone);
                    if (materialButton != null) {
                        i = R.id.radioGroup;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.radioGroup);
                        if (radioGroup != null) {
                            i = R.id.rbDarkMode;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbDarkMode);
                            if (radioButton != null) {
                                i = R.id.rbLightMode;
                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbLightMode);
                                if (radioButton2 != null) {
                                    i = R.id.rbSysDefault;
                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rbSysDefault);
                                    if (radioButton3 != null) {
                                        i = R.id.tvChooseTheme;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvChooseTheme);
                                        if (textView2 != null) {
                                            // Built only once every lookup succeeded; any null
                                            // lookup falls out of the nested ifs to the throw.
                                            DialogThemeBinding dialogBinding = new DialogThemeBinding((ConstraintLayout) inflate, textView, materialButton, radioGroup, radioButton, radioButton2, radioButton3, textView2);
                                            // Pre-check the radio button of the saved theme
                                            String string = activity.getPrefUtils().getPrefs().getString("CURRENT_THEME", null);
                                            // A missing preference (null) leaves every radio
                                            // button unchecked.
                                            if (string != null) {
                                                // Each branch compares the hash and then confirms
                                                // with equals, so only an exact saved value checks a
                                                // button; any other string checks none.
                                                int hashCode = string.hashCode();
                                                if (hashCode != 305878860) {
                                                    if (hashCode != 963853516) {
                                                        if (hashCode == 1498238607 && string.equals("SYS_DEFAULT")) {
                                                            radioButton3.setChecked(true);
                                                        }
                                                    } else if (string.equals("DARK_MODE")) {
                                                        radioButton.setChecked(true);
                                                    }
                                                } else if (string.equals("LIGHT_MODE")) {
                                                    radioButton2.setChecked(true);
                                                }
                                            }
                                            Dialog dialog = activity.changeThemeDialog;
                                            dialog.setContentView((ConstraintLayout) inflate);
                                            Dialog dialog2 = activity.changeThemeDialog;
                                            dialog2.show();
                                            Dialog dialog3 = activity.changeThemeDialog;
                                            // Not cancelable, so Back or a tap outside does not
                                            // close it; the Cancel button dismisses it, and Done
                                            // restarts the activity.
                                            dialog3.setCancelable(false);
                                            Dialog dialog4 = activity.changeThemeDialog;
                                            Window window = dialog4.getWindow();
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                            // Light and dark write 1 and 2 into radioSelection
                                            // through the shared listeners, and the system-default
                                            // button's ClickHandler gets the same ref. Nothing is
                                            // saved until Done is pressed.
                                            radioButton3.setOnClickListener(new ClickHandler(radioSelection, 4));
                                            radioButton2.setOnClickListener(new ViewClickListener(radioSelection, 1));
                                            radioButton.setOnClickListener(new FragmentClickListener(radioSelection, 1));
                                            textView.setOnClickListener(new DrawerShareClickListener(activity, 2));
                                            // Done reads radioSelection and the binding's checked
                                            // states, saves the theme, applies it and restarts
                                            // MainActivity.
                                            materialButton.setOnClickListener(new ThemeOptionClickListener(radioSelection, activity, dialogBinding));
                                            // The drawer closes while the dialog stays open over
                                            // the activity.
                                            activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the id in i
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            default: {
                MainActivity activity = this.activity;
                // The product to buy is read from string resources rather than fixed here.
                String string2 = activity.getResources().getString(R.string.product_id);
                BillingHelper billing = activity.billing;
                // The purchase flow is started with the activity as host. The drawer is closed
                // right after, without waiting for a result.
                billing.purchase(activity, string2);
                activity.getBinding().drawerLayout.closeDrawer(8388611);
                return;
            }
        }
    }
}
