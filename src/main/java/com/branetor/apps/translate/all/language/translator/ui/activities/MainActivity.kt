package com.branetor.apps.translate.all.language.translator.ui.activities

import android.os.Bundle
import com.branetor.apps.translate.all.language.translator.R
import storage.AppPrefs

/**
 * Gen B's host: gen A's main screen (its drawer, its bottom banner, and the tab fragments that need it
 * as their host) running gen B's graph: the menu as main screen, the dashboard, the app language,
 * premium and congrats. Its action bar is the toolbar that gen B's screens show or hide.
 */
class MainActivity : com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity() {
    private val prefs by lazy { AppPrefs(this) }

    fun getAppPrefs(): AppPrefs = prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so views inflated there take gen B's theme.
        setTheme(R.style.Theme_GenB_Main)
        super.onCreate(savedInstanceState)
        // Replaces whatever graph super.onCreate set; navController must be ready by the time
        // super.onCreate returns.
        navController.setGraph(R.navigation.nav_graph_main_gen_b)
    }

    fun updateToolbar(visible: Boolean) {
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
    }

    /**
     * The flag is inverted: visible true means the banner is not hidden.
     */
    fun setBottomBarVisible(visible: Boolean) = setBannerHidden(!visible)

    /** Back leaves the dashboard and congrats for the screen before; elsewhere gen A's main screen decides. */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            // On these two screens back only pops. If nothing is left below, popBackStack returns
            // false and the activity stays.
            R.id.fragmentMain, R.id.congratsSubscriptionFragment -> navController.popBackStack()
            else -> super.onBackPressed()
        }
    }
}
