/*
 * One click listener shared by several screens: type picks the action and how the untyped target
 * is cast. Type 0 finishes a FullScreenActivity. Type 1 stores 2 (dark) in the theme dialog's
 * shared selection. Type 2 attaches the main fragment's activity and launches a
 * MainFragmentPostCoroutine once the fragment is started. Type 3 opens LanguageActivity with
 * isType "to" and isSelected false. Any other type navigates from the first-time language screen
 * to the splash fragment. A target of the wrong class for its type fails with ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.FullScreenActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.LanguageActivity;
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.fragments.MainFragment;
import com.branetor.apps.translate.all.language.translator.ui.fragments.SelectLanguageScreenFirstTime;

import androidx.lifecycle.LifecycleOwnerKt;
import app.language.AppState;
import kotlin.jvm.internal.Ref;
import app.language2.MainFragmentPostCoroutine;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Untyped so one class can serve activities, fragments and a Ref.IntRef; each case casts it to
     * what it needs.
     */
    public final Object target;

    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        boolean onSelectLanguageScreen = false;
        switch (type) {
            case 0:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) this.target;
                fullScreenActivity.finish();
                return;
            case 1:
                Ref.IntRef selectedRadioButton = (Ref.IntRef) this.target;
                // 2 is the dark option in ThemeOptionClickListener's selection codes.
                selectedRadioButton.element = 2;
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) this.target;
                MainActivity mainActivity = (MainActivity) mainFragment.requireActivity();
                // requireActivity throws IllegalStateException if the fragment has no activity.
                // The same activity is both cast to MainActivity and passed to attach.
                FragmentActivity requireActivity = mainFragment.requireActivity();
                mainActivity.attach(requireActivity);
                // Launched on the fragment's lifecycle scope, so it waits until the fragment is
                // started and ends with the fragment's lifecycle.
                LifecycleOwnerKt.getLifecycleScope(mainFragment).launchWhenStarted(new MainFragmentPostCoroutine(view, mainFragment, null));
                return;
            case 3:
                Fragment fragment = (Fragment) this.target;
                // requireContext throws if the fragment is detached.
                Intent intent = new Intent(fragment.requireContext(), LanguageActivity.class);
                intent.putExtra("isType", "to");
                intent.putExtra("isSelected", false);
                fragment.startActivity(intent);
                return;
            default:
                SelectLanguageScreenFirstTime screen = (SelectLanguageScreenFirstTime) this.target;
                AppState appState = AppState.INSTANCE;
                // findNavController may return null here, and each use is null-checked.
                NavController findNavController = appState.findNavController(screen);
                if (findNavController != null) {
                    NavDestination currentDestination = findNavController.getCurrentDestination();
                    // If the controller is null or the current destination is another screen, for
                    // example after a fast second tap already navigated, the click does nothing.
                    if (currentDestination != null && currentDestination.getId() == R.id.selectLanguageScreenFirstTime) {
                        onSelectLanguageScreen = true;
                    }
                }
                // Only leave this screen when it is the current destination
                if (onSelectLanguageScreen) {
                    // The controller is looked up again rather than reused; a null result skips
                    // navigation.
                    NavController findNavController2 = appState.findNavController(screen);
                    if (findNavController2 != null) {
                        findNavController2.navigate(R.id.splashFragment);
                    }
                }
                return;
        }
    }
}
