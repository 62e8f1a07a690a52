package handlers

import com.branetor.apps.translate.all.language.translator.old.ui.activities.SplashActivity

/** The old splash's end: the host opens, with the ad switch that Remote Config's fetch brought ([fetched]; null keeps it). */
class FetchCompleteHandler(private val activity: SplashActivity) : Runnable {
    /**
     * This must be set before the handler runs. If it is left null, finishSplash keeps the current
     * ad switch.
     */
    @JvmField var fetched: Boolean? = null

    override fun run() = activity.finishSplash(fetched)
}
