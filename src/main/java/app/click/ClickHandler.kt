/*
 * Handles clicks for several screens through one View.OnClickListener that picks its action from
 * the integer kind and casts owner to the type that action expects. The caller must pair each
 * owner with its matching kind, because a mismatch only fails with a ClassCastException when the
 * view is clicked. Any kind other than 0 to 6 falls through to the splash case. The actions copy
 * text, close a dialog, open links, navigate or change shared state.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.ui.ConfirmDialogFragment
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.ActivityTranslatedText
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity
import com.branetor.apps.translate.all.language.translator.ui.fragments.PremiumFragment
import com.branetor.apps.translate.all.language.translator.ui.fragments.WelcomeFragment
import app.language.AppResumeTracker
import app.language.AppState
import kotlin.jvm.internal.Ref
import ui.SplashFragment

/**
 * Both owner and kind are fixed when the listener is created, so one instance always runs the same
 * action on the same owner.
 */
class ClickHandler(
    val owner: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // HistoryViewHolder copy button
                val vh = owner as HistoryViewHolder
                // The text is copied only when isTextAvailable accepts it, and the clip holds the
                // trimmed text. Otherwise the user sees a not-available toast instead.
                if (AppResumeTracker.isTextAvailable(vh.binding.tvOutputText.text.toString())) {
                    val cm = vh.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val label = vh.context.getString(R.string.label_copied_translated)
                    cm.setPrimaryClip(ClipData.newPlainText(label, vh.binding.tvOutputText.text.trim()))
                    Toast.makeText(vh.context, R.string.copied, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(vh.context, R.string.trans_not_available, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> { // ConfirmDialogFragment: dismiss and notify callback
                val f = owner as
                ConfirmDialogFragment
                // This throws if the fragment has no dialog. The dialog is dismissed before
                // cancelAction runs, so the callback runs after the dialog has closed.
                f.dialog!!.dismiss()
                f.cancelAction.run()
            }
            2 -> { // ActivityTranslatedText
                val activity = owner as ActivityTranslatedText
                // The flag is set before onActionClick runs, so that method already sees it as
                // true.
                activity.actionClicked = true
                activity.onActionClick()
            }
            3 -> { // MainActivity rate-us item
                val act = owner as MainActivity
                AppResumeTracker.logEvent(act, "TRANSLATOR_RATE_US")
                val appPackageName = act.applicationContext.packageName
                val str = "https://play.google.com/store/apps/details?id=$appPackageName"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
                try {
                    // The store page opens only if some app can handle the URL, and any failure is
                    // only printed. The drawer closes in every case.
                    if (intent.resolveActivity(act.packageManager) != null) act.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                act.binding.drawerLayout.closeDrawer(Gravity.START)
            }
            4 -> { // resets the captured radio button selection
                val sel = owner as Ref.IntRef
                // Another piece of code holds this same IntRef, so writing 0 here changes the
                // selection that code reads.
                sel.element = 0
            }
            5
            -> { // PremiumFragment privacy link
                val fragment = owner as PremiumFragment
                val privacyPolicyUrl = fragment.getString(R.string.privacy_policy_link)
                // Only links starting with "http" are opened, and any other value in the string
                // resource is ignored.
                if (privacyPolicyUrl.startsWith("http") || privacyPolicyUrl.startsWith("https")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
                    try {
                        fragment.startActivity(intent)
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            6 -> { // WelcomeFragment: go on to the first language selection
                val f = owner as
                WelcomeFragment
                val nav = AppState.navControllerFor(f)
                // Navigation happens only while the welcome screen is the current destination, so
                // a second tap after leaving it does nothing.
                if (nav != null && nav.currentDestination?.id == R.id.welcomeFragment) {
                    AppState.navControllerFor(f)?.navigate(R.id.selectLanguageScreenFirstTime)
                }
            }
            else -> { // SplashFragment: leave the splash for MainActivity
                val f = owner as SplashFragment
                // Preferences and the activity are used only while the fragment is attached. The
                // flag is saved first, so later launches see that the splash has already been
                // shown.
                if (f.isAdded) {
                    val sharedPreferences = f.prefs
                    sharedPreferences.get().sharedPreferences.edit().putBoolean("is_first_time_splash", false).apply()
                    // This cast throws if the fragment is hosted by any other activity.
                    val splashActivity = f.activity as SplashActivity
                    try {
                        // Calling finish after starting MainActivity removes the splash from the
                        // back stack. Any failure here is silently ignored.
                        splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
                        splashActivity.finish()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
