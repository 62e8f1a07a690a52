/*
 * Handles two drawer actions in MainActivity, chosen by type. Type 0 closes the drawer. Only when
 * the navigation controller's current destination is the main fragment, it also launches a
 * DrawerPostCoroutine on the activity's lifecycle scope, which posts work to the clicked view. Any
 * other type opens the developer's store page, falls back to this app's own store page, and then
 * closes the drawer.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;

public final class DrawerNavigationClickListener implements View.OnClickListener {
    /**
     * 0 selects the drawer-close path; every other value selects the store-link path.
     */
    public final int type;
    public final MainActivity activity;

    public DrawerNavigationClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean onMainFragment = false;
        switch (this.type) {
            case 0: {
                MainActivity activity = this.activity;
                activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                NavController navController = activity.navController;
                // Null when the graph has no current destination, which counts as not being on the
                // main fragment, so nothing is launched.
                NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                    onMainFragment = true;
                }
                if (onMainFragment) {
                    // launchWhenStarted holds the block until the lifecycle reaches STARTED, so
                    // the post is not issued while the activity is stopped.
                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new DrawerPostCoroutine(view, activity, null));
                    return;
                }
                return;
            }
            default: {
                MainActivity activity = this.activity;
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (ActivityNotFoundException e) {
                    // If no app handles the developer link, this falls back to the app's own store
                    // page; if none handles that either, the drawer just closes.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Runs whichever store attempt succeeded or failed, since both
                // ActivityNotFoundException cases are caught above.
                activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
        }
    }
}
