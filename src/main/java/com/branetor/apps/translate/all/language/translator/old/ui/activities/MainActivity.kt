/*
 * Hosts the main screen: on creation it requests a native ad, picks the navigation graph's start
 * destination from app state, stores default recent-language entries in preferences when they are
 * absent, and wires the navigation drawer. Back presses and the drawer's purchase items go through
 * the NavController and depend on the current destination, so navController must be set in
 * onCreate before any of them runs. Touch dispatch clears focus and hides the keyboard when a tap
 * lands outside a focused EditText. closeApp clears shared ad state in AdState before ending the
 * process. A static helper reports whether the active network has Wi-Fi, cellular or Ethernet
 * transport.
 */
package com.branetor.apps.translate.all.language.translator.old.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import com.branetor.apps.translate.all.language.translator.R

import ads.AdHost
import ads.AdLoadListener

import adstate.AdState

import appopen.AppOpenAd

import base.BaseActivity

import config.AdSettings

import ads.ConsentManager as GoogleMobileAdsConsentManager

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityMainBinding
import app.language.AdConfig
import databinding.NavDrawerBinding

import java.util.HashMap

import javax.inject.Inject

import org.json.JSONObject

import permission.PermissionRequester

import app.versioning.LanguageStore as PreferenceHelper

/**
 * Hilt fills prefUtils during super.onCreate, so it can be used only after that call.
 */
@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class MainActivity : Hilt_MainActivity(), AdHost {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use shares that
     * one instance.
     */
    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    @Inject
    lateinit var prefUtils: PreferenceHelper
    /**
     * These are assigned in onCreate, except drawerToggle, which setupDrawer assigns. Reading any
     * of them earlier throws UninitializedPropertyAccessException, which is why onPostCreate and
     * onStop can rely on them only because onCreate runs first.
     */
    lateinit var navController: NavController
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    lateinit var drawerBinding: NavDrawerBinding
    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var changeThemeDialog: Dialog

    companion object {
        const val DEFAULT_ZERO = 0
        // Call this method in your activity to check for internet connectivity
        @JvmStatic
        fun isInternetConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the result is false at once. Otherwise only Wi-Fi, cellular
            // or Ethernet transports count, so a network that reports none of these three gives
            // false. No capability beyond the transport is checked, so a connected network without
            // working internet access still gives true.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            return when {
                capabilities == null -> false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }

    lateinit var adConfig: AdConfig
    var languageList: List<*>? = null

    /** The app's settings, as the old build's screens read them. */
    private val settings by lazy { storage.AppPrefs(this) }

    fun getAppPrefs() = settings

    /**
     * The property and the function both return googleMobileAdsConsentManager, so both fail the
     * same way if called before onCreate sets it.
     */
    val consentManager get() = googleMobileAdsConsentManager

    fun consentManager() = googleMobileAdsConsentManager

    /**
     * The flag is inverted, so setToolbarVisible(false) calls setToolbarHidden(true) and the
     * toolbar becomes GONE.
     */
    fun setToolbarVisible(isVisible: Boolean) = setToolbarHidden(!isVisible)

    /** False while the media volume is down to nothing (the conversation then asks to unmute). */
    fun isSoundEnabled() = (getSystemService(AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC) > 0


    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            // Must be set before the native ad request, which reads canRequestAds from it.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
            val nativeAdId = getString(R.string.admob_menu_native)
            val adConfig = AdSettings.adEnable
            Log.i("AdsInformation", "Call Admob Native Menu")

            val adManagerViewModel = adManager.nativeAdViewModel
            // Consent, purchase and connectivity state are read once, at this moment. A failure is
            // only logged, with "Null" written when no message comes back.
            adManager.loadNativeAds(
                this@MainActivity,
                googleMobileAdsConsentManager.canRequestAds,
                adManager.purchaseState().isAppPurchased(),
                adManager.appState().isInternetConnected(),
                nativeAdId,
                adManagerViewModel,
                adConfig,
                false,
                AdLoadListener { errorMessage ->
                    Log.e("AdsInformation", "Native Load Failed : ${errorMessage ?: "Null"}")
                }
            )
            // The cast assumes the container holds a NavHostFragment. The graph is inflated by
            // hand so its start destination can be chosen before setGraph.
            val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
            navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_main)
            // showPreMenuOnce wins and is cleared, so the pre-menu screen appears on this launch
            // only; after that, startAtMenu decides. For example, showPreMenuOnce false and
            // startAtMenu true starts at menuFragment, while both false starts at preMenuFragment.
            if (adManager.appState().showPreMenuOnce) {
                adManager.appState().showPreMenuOnce = false
                navGraph.setStartDestination(R.id.preMenuFragment)
            } else {
                if (adManager.appState().startAtMenu) {
                    navGraph.setStartDestination(R.id.menuFragment)
                } else {
                    navGraph.setStartDestination(R.id.preMenuFragment)
                }
            }
            navController.setGraph(navGraph, null)

            drawerBinding = binding.incDrawer
            changeThemeDialog = Dialog(this)

            // Each recent-language list is seeded only when its key is missing. A one-entry map is
            // turned into a JSON string such as {"RECENT_LANG_TO_1":26} and stored. Values that
            // already exist are left unchanged.
            var recentLangTo = prefUtils.getSharedPrefs().getString("RECENT_LANG_TO", null)
            var recentLangFrom = prefUtils.getSharedPrefs().getString("RECENT_LANG_FROM", null)
            if (recentLangTo == null) {
                recentLangTo = HashMap<String, Any?>().apply {
                    put("RECENT_LANG_TO_1", 26)
                }.let { JSONObject(it).toString() }
                prefUtils.putString("RECENT_LANG_TO", recentLangTo)
            }
            if (recentLangFrom == null) {
                recentLangFrom = HashMap<String, Any?>().apply {
                    put("RECENT_LANG_FROM_1", 21)
                }.let { JSONObject(it).toString() }
                prefUtils.putString("RECENT_LANG_FROM", recentLangFrom)
            }
            // setupDrawer reads drawerBinding, so drawerBinding must be assigned above before this
            // call.
            setupDrawer()

            binding.incDrawer.tvVersion.text = "Version: 12.3"
            // The premium list item and the premium button share one handler. The theme item shows
            // changeThemeDialog, which onStop dismisses.
            drawerBinding.itemPremium.setOnClickListener {
                navigateToPurchaseScreen()
            }
            drawerBinding.itemTheme.setOnClickListener {
                changeThemeDialog.show()
            }
            drawerBinding.itemLanguage.setOnClickListener {
                binding.drawerLayout.closeDrawers()
            }
            drawerBinding.itemShare.setOnClickListener {
                binding.drawerLayout.closeDrawers()
            }
            drawerBinding.itemRate.setOnClickListener {
                binding.drawerLayout.closeDrawers()
            }
            drawerBinding.itemMoreApps.setOnClickListener {
                binding.drawerLayout.closeDrawers()
            }
            drawerBinding.itemFeedback.setOnClickListener {
                binding.drawerLayout.closeDrawers()
            }
            // closeApp ends the whole process, not just this screen.
            drawerBinding.itemExit.setOnClickListener {
                closeApp()
            }
            drawerBinding.btnPremium.setOnClickListener {
                navigateToPurchaseScreen()
            }

            binding.mainToolbar.animationView.setOnClickListener {
            }
        }


    override fun onResume() {
        super.onResume()
        val appFlag = AdSettings.appFlag
    }

    fun applySavedTheme() {
        // Each matching value sets the app-wide night mode and then applies it to this activity at
        // once. Any other stored value, including none, leaves the current mode as it is.
        val savedTheme = prefUtils.getSharedPrefs().getString("CURRENT_THEME", null)
        when (savedTheme) {
            "SYS_DEFAULT" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                delegate.applyDayNight()
            }
            "LIGHT_MODE" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }
            "DARK_MODE" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }
        }
    }


    fun setToolbarHidden(hidden: Boolean) {
        val toolbar = binding.mainToolbar.root
        toolbar.visibility = if (!hidden) View.VISIBLE else View.GONE
    }

    fun setupDrawer() {
        val toolbar = binding.mainToolbar.toolbar
        // The toggle is built without a toolbar argument, so it works with the support action bar
        // set here. Home taps reach it through onOptionsItemSelected.
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.old_drawer_open, R.string.old_drawer_close)
        // Turns the drawer indicator on and sets it as the navigation icon
        drawerToggle.isDrawerIndicatorEnabled = true
        // syncState matches the indicator to the drawer's current open or closed state, and the
        // listener keeps it matched as the drawer slides.
        drawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(drawerToggle)

        // The button label follows the purchase state read once, when the drawer is set up.
        val isAppPurchased = adManager.purchaseState().isAppPurchased()
        if (isAppPurchased) {
            drawerBinding.btnPremium.text = "Manage Premium"
        } else if (!isAppPurchased) {
            drawerBinding.btnPremium.text = "Buy Premium"
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Synced again after state restore, when the drawer may already be open.
        drawerToggle.syncState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also passed to whichever PermissionRequester launcher is active; when none
        // is set, nothing more happens.
        PermissionRequester.activeInstallLauncher?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The active launcher gets the result before the superclass handles it.
        PermissionRequester.activeInstallLauncher?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. The focused field's visible rectangle is compared with the
        // raw touch position; a touch outside it clears focus and hides the keyboard. The event is
        // always passed on, so the view that was touched still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = currentFocus
            if (currentFocusView is EditText) {
                val outRect = Rect()
                currentFocusView.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocusView.clearFocus()
                    val imm =
                        ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * super is never called, so the default back action does not run. On the menu the app closes.
     * On the premium, privacy and language screens one entry is popped. On fragmentMain an open
     * drawer is closed first; otherwise it navigates to the menu. Anywhere else the press is only
     * logged. The close and pop steps run inside launchWhenStarted, so they wait until the
     * activity is at least started.
     */
    override fun onBackPressed() {
        val currentDestinationId = navController.currentDestination?.id
        when (currentDestinationId) {
            R.id.menuFragment -> {
                lifecycleScope.launchWhenStarted {
                    closeApp()
                }
            }
            R.id.premiumFragment -> {
                lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }
            R.id.privacyFragment2 -> {
                lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }
            R.id.changeLanguageFragment -> {
                lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }
            R.id.fragmentMain -> {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    navigateSafely(navController, R.id.fragmentMain, R.id.action_fragmentMain_to_menuFragment)
                }
            }
            else -> {
                Log.d("CheckTAG", "onBackPressed: Clicked")
            }
        }
    }

    /**
     * Drops the shared ad references and destroys the menu and language native ads, resets the
     * loading flags, then removes the task and ends the process with System.exit, so nothing after
     * this call runs.
     */
    fun closeApp() {
        if (applicationContext != null) {
            AdState.nativePre = null
            AdState.interExit = null
            AdState.interSplash = null
            if (AdState.nativeMenu != null) {
                AdState.nativeMenu!!.destroy()
            }
            if (AdState.nativeLang != null) {
                AdState.nativeLang!!.destroy()
            }
            AdState.nativeMenu = null
            val appFlag = AdSettings.appFlag
            AdState.interMenuLoading = false
            AdState.interLangLoading = false
            AdState.downloadTag = null
            finishAndRemoveTask()
            System.exit(0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Closing the drawer and dismissing the theme dialog here means the activity returns from
        // the background with neither one showing.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        }
        if (changeThemeDialog.isShowing) {
            changeThemeDialog.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps no saved state for recreation
        outState.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This flag is set for every options item, before any check, including home taps that only
        // toggle the drawer.
        AppOpenAd.isWebBrowserOpen = true
        Log.d("AdsInformation", "onOptionsItemSelected: ${AppOpenAd.isWebBrowserOpen}")
        // Home taps go to the toggle only while its indicator is enabled. The toggle then opens or
        // closes the drawer and the event is consumed.
        if (item.itemId == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled) {
            drawerToggle.onOptionsItemSelected(item)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun navigateToPurchaseScreen() {
        binding.drawerLayout.closeDrawers()
        // Purchased users are sent to the congrats screen and others to the premium screen. A
        // global action is used when the current destination is menuFragment, and a fragmentMain
        // action otherwise. For example, an unpurchased user on fragmentMain gets
        // action_fragmentMain_to_premiumFragment.
        val isAppPurchased = adManager.purchaseState().isAppPurchased()
        if (isAppPurchased) {
            val navDestination = navController.currentDestination
            val fromMenu = navDestination!= null && navDestination.id == R.id.menuFragment
            if (fromMenu) {
                navigateToAction(R.id.action_global_congratsSubscriptionFragment)
            } else {
                navigateToAction(R.id.action_fragmentMain_to_congratsSubscriptionFragment)
            }
        } else if (!isAppPurchased) {
            val navDestination = navController.currentDestination
            val fromMenu = navDestination!= null && navDestination.id == R.id.menuFragment
            if (fromMenu) {
                navigateToAction(R.id.action_global_premiumFragment)
            } else {
                navigateToAction(R.id.action_fragmentMain_to_premiumFragment)
            }
        }
    }


    fun navigateToAction(action: Int) {
        // Only menuFragment and fragmentMain pass the action on, each naming itself as the source
        // for navigateSafely. From any other destination, or with none, the call does nothing.
        when (navController.currentDestination?.id) {
            R.id.menuFragment -> {
                navigateSafely(navController, R.id.menuFragment, action)
            }
            R.id.fragmentMain -> {
                navigateSafely(navController, R.id.fragmentMain, action)
            }
        }
    }
}
