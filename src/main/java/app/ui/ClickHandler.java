/*
 * One click listener serves several screens: the kind given at construction picks the action and
 * fixes the type the target object must have, and onClick casts target to that type. Kinds 0 to 4
 * confirm a delete dialog, close the translated-text screen, close the language screen, open the
 * privacy policy link, or open the history delete dialog. Any other kind leaves the premium
 * screen. A kind paired with the wrong target type fails with ClassCastException on click.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText;
import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment;

import androidx.navigation.NavController;

import androidx.navigation.NavDestination;

import app.language.AppState;

import app.language.AppResumeTracker;

import app.language2.HistoryConfirmAction;
import app.language2.HistoryFragment;
import app.language2.ResumeAction;

import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) this.target;
                // The delete callback runs while the dialog is still showing, and dismissal
                // follows it.
                confirmDialog.onDelete.invoke();
                final Dialog dialog = confirmDialog.getDialog();
                dialog.dismiss();
                break;
            case 1:
                final Activity translatedTextActivity = (ActivityTranslatedText) this.target;
                translatedTextActivity.finish();
                break;
            case 2:
                final Activity languageActivity = (LanguageActivity) this.target;
                languageActivity.finish();
                break;
            case 3:
                final MainActivity mainActivity = (MainActivity) this.target;
                AppResumeTracker.logEvent(mainActivity, "TRANSLATOR_PRIVACY_POLICY");
                final String link = mainActivity.getString(R.string.privacy_policy_link);
                // Only links beginning with lowercase http are opened; any other value skips
                // straight to closing the drawer.
                if (StringsKt.startsWith(link, "http", false) || StringsKt.startsWith(link, "https", false)) {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    try {
                        // With no app able to handle the VIEW intent nothing starts, and an
                        // exception from starting it is only printed, so a failed start does not
                        // crash the click.
                        if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
                            mainActivity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The drawer closes whether or not the link was opened.
                mainActivity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case 4:
                final HistoryFragment historyFragment = (HistoryFragment) this.target;
                historyFragment.prepareDeleteDialog();
                (historyFragment.deleteDialog = new ConfirmDialogFragment(new HistoryConfirmAction(historyFragment), new ResumeAction(historyFragment))).setCancelable(false);
                final DialogFragment deleteDialog = historyFragment.deleteDialog;
                // Shown through the child fragment manager, so it is tied to the history fragment,
                // under an empty tag.
                deleteDialog.show(historyFragment.getChildFragmentManager(), "");
                break;
            default:
                final PremiumFragment premiumFragment = (PremiumFragment) this.target;
                final AppState appState = AppState.INSTANCE;
                final NavController navController = appState.findNavController(premiumFragment);
                boolean onPremium = false;
                // Pops the back stack only when the current destination is the premium fragment,
                // so a repeated click after navigation has moved on does nothing.
                if (navController != null) {
                    final NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.premiumFragment) {
                        onPremium = true;
                    }
                }
                if (onPremium) {
                    final NavController currentController = appState.findNavController(premiumFragment);
                    if (currentController != null) {
                        currentController.popBackStack();
                    }
                }
                break;
        }
    }
}
