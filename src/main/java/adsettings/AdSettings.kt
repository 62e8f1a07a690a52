package adsettings

import com.branetor.apps.translate.all.language.translator.App
import managers.AdManager

/** The old build's ad state: an ad on screen, the app-open switch, the splash's own ad, whether ads are on. */
object AdSettings {
    @JvmField var isAdShowing = false
    @JvmField var openAppActive = 1
    @JvmField var showSplash = true

    /**
     * Read from the remote settings on every call; nothing is cached here.
     */
    fun isAdEnabled() = AdManager.getInstance(App.instance).remoteSettings.adsEnabled
}
