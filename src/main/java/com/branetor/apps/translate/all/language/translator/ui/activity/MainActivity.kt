/*
 * Hosts the navigation graph inside a drawer layout. On creation it seeds default recent-language
 * preferences, wires each drawer item to a click handler, and loads a collapsible bottom banner
 * only when a network is up and the ad configuration flag equals 1. Permission and activity
 * results are passed on to the OCR fragment's static instance when one exists. Back presses are
 * routed by the current navigation destination, with a two-second double-press exit on the main
 * screen. The companion flags adsShowing and adsPending are shared by every instance and cleared
 * on each resume.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.branetor.apps.translate.all.language.translator.R
import app.ui.handlers.HiltMainActivityBase
import app.ui.handlers.DrawerNavigationClickListener
import app.ui.handlers.DrawerSettingsClickListener
import app.ui.handlers.DrawerShareClickListener
import app.ui.handlers.loadDrawerHeaderImage
import app.language.AdConfig
import app.language.AppState
import app.versioning.LanguageStore
import app.language2.OcrFragment
import app.click.ClickHandler
import app.ads.AdListenerImpl
import ui.binding.ActivityMainBinding
import ui.binding.LayoutCustomDrawerBinding
import state.AdLoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import javax.inject.Inject
import kotlinx.coroutines.launch

open class MainActivity : HiltMainActivityBase() {

    @Inject
    lateinit var adsManager: AdConfig

    @Inject
    lateinit var prefUtils: LanguageStore

    lateinit var binding: ActivityMainBinding
    lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * Holds no value until something posts to it; nothing in this class reads or writes it.
     */
    var themeChanged = MutableLiveData<Boolean>()
    /**
     * Stays null until setIntegerList assigns it.
     */
    var integerList: List<Int>? = null
    lateinit var drawer: LayoutCustomDrawerBinding
    lateinit var changeThemeDialog: Dialog
    lateinit var navController: NavController

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Forwarded before super so the OCR screen sees the result even though it is not the
        // fragment that asked; when no instance exists, only super runs. The cast widens the
        // element type to nullable to match that method's signature.
        OcrFragment.instance?.onRequestPermissionsResult(
            requestCode, permissions as Array<String?>, grantResults
        )
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Dialog(this)
        changeThemeDialog = Dialog(this)

        drawer = binding.layoutCustomDrawer

        // The graph is inflated and set here rather than from the layout, so the launching
        // intent's extras become the start destination's arguments.
        navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).let {
            val graph = it.navController.navInflater.inflate(R.navigation.nav_graph)
            it.navController.apply {
                setGraph(graph, intent.extras)
            }
        }

        // Both keys are read before either is written, so each default below is written only on a
        // first run or after the preferences were cleared.
        val recentLangTo = prefUtils.getPrefs().getString("RECENT_LANG_TO", null)
        val recentLangFrom = prefUtils.getPrefs().getString("RECENT_LANG_FROM", null)

        // Seeds a one-entry JSON object, which serialises to {"RECENT_LANG_TO_1":26}, so later
        // readers of this key always find a parsable object.
        if (recentLangTo == null) {
            val map = HashMap<String, Int>().apply {
                put("RECENT_LANG_TO_1", 26)
            }
            val json = JSONObject(map as Map<*, *>).toString()
            prefUtils.saveString("RECENT_LANG_TO", json)
        }

        if (recentLangFrom == null) {
            val map = HashMap<String, Int>().apply {
                put("RECENT_LANG_FROM_1", 21)
            }
            val json = JSONObject(map as Map<*, *>).toString()
            prefUtils.saveString("RECENT_LANG_FROM", json)
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        )
        // syncState aligns the toolbar icon with the drawer's current open or closed state; adding
        // the toggle as a listener keeps it in step afterwards.
        drawerToggle.isDrawerIndicatorEnabled = true
        drawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(drawerToggle)

        // Launched on the IO dispatcher so onCreate does not wait for the header image.
        CoroutineScope(Dispatchers.IO).launch { loadDrawerHeaderImage(this@MainActivity) }

        binding.layoutCustomDrawer.versionCode.text = "Version: 4.1.2"

        // The same handler class with different integer arguments drives different drawer items: 0
        // for one item, 1 for another.
        drawer.tvChangeLanguage.setOnClickListener(DrawerNavigationClickListener(this, 0))
        drawer.tvAppearance.setOnClickListener(DrawerSettingsClickListener(this, 0))
        drawer.tvShareApp.setOnClickListener(DrawerShareClickListener(this, 0))
        drawer.tvTermPolicy.setOnClickListener(app.ui.ClickHandler(this, 3))
        drawer.tvRateUs.setOnClickListener(ClickHandler(this, 3))
        drawer.tvMoreApps.setOnClickListener(DrawerNavigationClickListener(this, 1))
        drawer.tvRemoveAds.setOnClickListener(DrawerSettingsClickListener(this, 1))
        drawer.tvUpdateApp.setOnClickListener(DrawerShareClickListener(this, 1))

        val container = binding.bannerBottomPlaceHolder
        val adId = resources.getString(R.string.admob_collapsing_banner)
        val isValid = AppState.collapsibleBannerStatus
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = cm.activeNetwork

        // activeNetwork is null when offline, so capabilities are looked up only for a real
        // network.
        val capabilities = if (network != null) {
            cm.getNetworkCapabilities(network)
        } else {
            null
        }

        // Only Wi-Fi, cellular or Ethernet transports count as connected here; a network reporting
        // none of these is treated as offline.
        val networkConnected = network != null && capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        val wrapper = AdLoadState()

        // Collapsible banner is only shown when online and enabled in the ad configuration
        if (networkConnected && isValid == 1) {
            container.setVisibility(View.VISIBLE)
            val adView = AdView(this)
            // Clearing the container first leaves exactly one AdView inside it.
            container.removeAllViews()
            container.addView(adView)
            adView.setAdUnitId(adId)
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Before the first layout pass the container's width is still 0, so the screen width
            // is used instead. For example, 1080 px at density 2.75 gives (1080 / 2.75).toInt() =
            // 392 dp for the adaptive size.
            var adWidthPixels = container.getWidth().toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            adView.setAdSize(adSize)
            // The "collapsible" extra set to "bottom" asks AdMob for a banner that collapses
            // toward the bottom edge.
            val extras = Bundle().apply {
                putString("collapsible", "bottom")
            }
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView.loadAd(adRequest)
            adView.setAdListener(AdListenerImpl(wrapper, container))
        } else {
            // The placeholder is hidden and emptied, so no space is reserved when no ad is
            // requested.
            container.setVisibility(View.GONE)
            container.removeAllViews()
            Log.e(
                "AdsInformation",
                "Internet not Connected or App is Purchased or ad is not active from Firebase"
            )
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs only on the initial touch. The focused field's on-screen bounds are compared with
        // the raw screen coordinates, and a touch outside them drops focus and hides the keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // Always passed on to super, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        OcrFragment.instance?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Changes only visibility; any AdView already in the placeholder is kept and not reloaded.
     */
    fun setBannerHidden(hidden: Boolean) {
        if (hidden)
            binding.bannerBottomPlaceHolder.setVisibility(View.GONE)
        else
            binding.bannerBottomPlaceHolder.setVisibility(View.VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Both companion flags go back to false each time the activity returns to the foreground.
        adsShowing = false
        adsPending = false
    }

    /**
     * Set by the first back press on the main screen and cleared two seconds later by a posted
     * callback.
     */
    var backPressedOnce = false

    /**
     * Applies the same transport test as the inline check in onCreate, but to any context passed
     * in; returns false when there is no active network or no capabilities.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(network)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
    }

    fun applyTheme() {
        // A missing preference or any value other than the three listed leaves the current night
        // mode untouched.
        val mode = prefUtils.getPrefs().getString("CURRENT_THEME", null)
        when (mode) {
            "LIGHT_MODE" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                // setDefaultNightMode changes the process-wide default; applyDayNight then applies
                // it to this activity's delegate.
                delegate.applyDayNight()
            }
            "SYS_DEFAULT" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                delegate.applyDayNight()
            }
            "DARK_MODE" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }
            else -> {
            }
        }
    }

    // The property's own setter takes the JVM name setIntegerList.
    @JvmName("assignIntegerList")
    fun setIntegerList(list: List<Int>) {
        this.integerList = list
    }

    fun showBanner() {
        // Catches the exception thrown when binding has not been assigned yet, for example if this
        // is called before onCreate.
        try {
            binding.bannerBottomPlaceHolder.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessageRes(messageRes: Int) {
        Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // Because super is never called, a destination not listed here swallows the press without
        // navigating.
        when (navController.currentDestination?.id) {
            R.id.mainFragment -> {
                // An open drawer is closed first and does not count toward the double-press exit.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    // A second back press within two seconds leaves the app
                    if (backPressedOnce) {
                        SplashActivity.isRunning = false
                        SplashActivity.isRunning = false
                        // finishAndRemoveTask also removes the task from the recents list.
                        finishAndRemoveTask()
                        return
                    }
                    backPressedOnce = true
                    showMessage("Please click back again to exit")
                    Handler(Looper.getMainLooper()).postDelayed(
                        { backPressedOnce = false }, 2000
                    )
                }
            }
            R.id.premiumFragment -> {
                // The pop is deferred until the lifecycle is at least STARTED, so the back stack
                // is never changed while the activity is stopped.
                lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }
            R.id.changeLanguageFragment -> {
                lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }
            else -> {}
        }
    }

    override fun onStop() {
        super.onStop()
        // Relies on onCreate having assigned binding and changeThemeDialog, because both are
        // lateinit.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        }
        if (changeThemeDialog.isShowing) {
            changeThemeDialog.dismiss()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle handles the home button first; other items fall through to the default
        // handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super discards everything the base class wrote, so a recreated activity
        // gets no restored fragment or view state.
        outState.clear()
    }

    companion object {
        /**
         * Exposed as static Java fields, so every instance and all Java callers share the same two
         * values.
         */
        @JvmField
        var adsShowing = false

        @JvmField
        var adsPending = false
    }
}
