/*
 * Handles clicks for three screens through one listener, with the action code choosing the branch
 * and deciding what type target is cast to. Action 0 copies the translated text of a
 * FullScreenActivity to the clipboard, action 1 leaves an OcrActivity for ActivityTranslatedText,
 * and any other code navigates up from a ChangeLanguageFragment.
 */
package app.ui.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import app.language.AppResumeTracker
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText
import com.branetor.apps.translate.all.language.translator.ui.activity.FullScreenActivity
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.ChangeLanguageFragment

/**
 * The target must match the action (0 a FullScreenActivity, 1 an OcrActivity, other a
 * ChangeLanguageFragment), or the cast in onClick throws ClassCastException.
 */
class ActionClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as FullScreenActivity
                // The check uses the untrimmed text, but the copied text is trimmed, so
                // surrounding whitespace never reaches the clipboard.
                if (!AppResumeTracker.isTextAvailable(activity.binding.tvOutputTextDescription.text.toString())) {
                    Toast.makeText(activity, R.string.trans_not_available, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val clipboard: ClipboardManager =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText(
                            activity.getString(R.string.label_copied_translated),
                            activity.binding.tvOutputTextDescription.text.trim()
                        )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(activity, R.string.text_copied, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val activity = target as OcrActivity
                // The flag is set before ActivityTranslatedText is started.
                OcrActivity.fromOcr = true
                AppState.logEvent(
                    activity,
                    "OCR_SCREEN",
                    "CALLED",
                    "OCR_SCREEN_TRANSLATE_CALLED"
                )
                Log.i("fromOcr", OcrActivity.ocrText)
                activity.startActivity(Intent(activity, ActivityTranslatedText::class.java))
                // Finishing removes the OCR screen, so Back from the translation screen does not
                // return to it.
                activity.finish()
            }
            else -> {
                val fragment = target as ChangeLanguageFragment
                // If navController returns null, the safe call makes the click do nothing.
                AppState.navController(fragment)?.navigateUp()
            }
        }
    }
}
