/*
 * Runs when a dialog's confirm button is pressed. It writes the fragment's current
 * selectedPosition to the fragment's preferences, closes the dialog and starts MainActivity with
 * flags that replace the existing task.
 */
package app.language2;

import android.content.DialogInterface;
import android.content.Intent;

import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity;
import com.branetor.apps.translate.all.language.translator.ui.fragments.ChangeLanguageFragment;

// Saves the chosen language and restarts the main screen.
public final class ChangeLanguageConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The fragment is read at click time, so the stored position is whatever the fragment holds
     * when the button is pressed, not when the listener was built.
     */
    public final ChangeLanguageFragment fragment;

    public ChangeLanguageConfirmListener(ChangeLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChangeLanguageFragment self = this.fragment;
        int defaultIndex = ChangeLanguageFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "this$0");
        // Saving happens before the restart, so the new position is already stored when the task
        // is replaced.
        self.getPrefs().saveSelectedPosition(self.selectedPosition);
        dialog.dismiss();
        Intent intent = new Intent(self.requireActivity(), MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        self.startActivity(intent);
    }
}
