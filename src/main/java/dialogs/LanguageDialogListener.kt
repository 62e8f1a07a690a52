package dialogs

import adapters.LanguageAdapter
import android.content.DialogInterface
import android.content.Intent
import com.branetor.apps.translate.all.language.translator.old.ui.activities.MainActivity
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.drawer.FragmentLanguage
import constants.AppConstants
import models.toLanguageItems

/**
 * The old build's app language dialog: restart (kind 0) keeps the chosen language ("AppLanguage") and
 * starts the host again; cancel (kind 1) puts the mark back on the language kept before.
 */
class LanguageDialogListener(private val fragment: FragmentLanguage, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The cast throws unless the fragment sits in MainActivity.
        val activity = fragment.requireActivity() as MainActivity
        val prefs = activity.getAppPrefs()
        if (kind == 0) {
            // apply writes in the background, but the new value is already in memory when the
            // restarted host reads it.
            prefs.sharedPreferences.edit().putInt("AppLanguage", AppConstants.savedLanguageIndex).apply()
            dialog.dismiss()
            // NEW_TASK with CLEAR_TASK ends the current stack, so every screen starts again in the
            // chosen language.
            activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            // The pending choice is dropped by reading the kept index back, and the list is
            // rebuilt so the mark returns to it.
            AppConstants.savedLanguageIndex = prefs.getSelectedLanguageIndex()
            (fragment.binding.rvLanguages.adapter as LanguageAdapter).setItems(AppConstants.languageCountries.toLanguageItems())
            dialog.dismiss()
        }
    }
}
