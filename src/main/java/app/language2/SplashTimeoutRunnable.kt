package app.language2

import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment

/**
 * The splash's timed steps: kind 1 (Remote Config not there after 6 s) shows a loaded ad or goes
 * on; the others (the 12 s limit, 4 s without an ad to wait for, just after an ad's impression)
 * leave the splash for the main screen.
 */
class SplashTimeoutRunnable(private val fragment: SplashOldFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind but 1, even an unused value, takes the leave-the-splash path, so a new kind
        // needs its own branch here.
        if (kind == 1) fragment.showAdOrNavigate() else fragment.navigateToMainIfSplash()
    }
}
