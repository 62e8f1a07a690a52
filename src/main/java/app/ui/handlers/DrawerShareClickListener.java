/*
 * Handles three actions on MainActivity, chosen by type. Type 0 logs an event and opens a share
 * chooser with a plain-text store link to this app. Type 1 logs an event and opens the app's store
 * page if some app can handle it. Both then close the drawer. Any other type dismisses the theme
 * dialog that DrawerSettingsClickListener stored on the activity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.view.GravityCompat;

import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import app.language.AppResumeTracker;

public final class DrawerShareClickListener implements View.OnClickListener {
    /**
     * 0 shares, 1 opens the store page, any other value dismisses the theme dialog.
     */
    public final int type;
    public final MainActivity activity;

    public DrawerShareClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity activity = this.activity;
                AppResumeTracker.logEvent(activity, "TRANSLATOR_SHARE_APP");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // Built from the application's package name, so the link follows the id the app is
                // installed under.
                String str = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
                intent.putExtra("android.intent.extra.SUBJECT", "This is an awesome app:");
                intent.putExtra("android.intent.extra.TEXT", str);
                // createChooser asks the user to pick the target app each time instead of using a
                // saved default.
                activity.startActivity(Intent.createChooser(intent, "Share app with your friends"));
                activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                AppResumeTracker.logEvent(activity, "TRANSLATOR_UPDATE_APP");
                String str2 = "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                try {
                    // resolveActivity returns null when no installed app can open the link; then
                    // nothing starts and the drawer still closes.
                    if (intent2.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent2);
                    }
                } catch (Exception e) {
                    // Any other failure while starting is printed and swallowed, so the drawer
                    // close below still runs.
                    e.printStackTrace();
                }
                activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                // This type is attached to the theme dialog's Cancel button and dismisses the
                // dialog stored on the activity when it was built.
                Dialog dialog = activity.changeThemeDialog;
                dialog.dismiss();
                return;
            }
        }
    }
}
