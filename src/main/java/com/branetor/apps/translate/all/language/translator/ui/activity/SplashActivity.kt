package com.branetor.apps.translate.all.language.translator.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.adapters.CallbackAdapter
import app.di.AppInitListener
import app.language.AppLanguage
import app.ui.handlers.SplashActivityInjector
import base.ActivityHost
import com.branetor.apps.translate.all.language.translator.App
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.helper.ads.AppOpenManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import prefs.PreferenceStore
import ui.binding.ActivitySplashBinding

/**
 * Gen A's launch screen. It starts gen A's ads (the SDK and the app-open ad manager, once per
 * process), fetches Remote Config, whose values CallbackAdapter stores and acts on, and hosts
 * splash_nav_graph: a first run (no app language picked, main never reached) starts at the welcome
 * cards, then the app language, then the splash; later runs start at the splash, which opens
 * MainActivity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : ActivityHost() {
    lateinit var remoteConfig: FirebaseRemoteConfig
    val appPreferences = AppPreferences()
    private var injected = false

    /** The preferences as CallbackAdapter reads them. */
    inner class AppPreferences {
        fun store(): PreferenceStore = preferences
    }

    init {
        // Fires during super.onCreate, so preferences are injected before onCreate reads them.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            // Set before the call, so a second call never injects again.
            injected = true
            (generatedComponent() as SplashActivityInjector).injectSplashActivity(this)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The app language wraps the context before anything inflates, so strings and layouts
        // resolve in it.
        super.attachBaseContext(AppLanguage.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every create, including a recreated splash.
        isRunning = true
        // appOpenManager lives in the companion, so a second splash in the same process skips
        // starting the SDK and keeps the first manager.
        if (appOpenManager == null) {
            MobileAds.initialize(this, AppInitListener.instance)
            appOpenManager = AppOpenManager(application as App)
        }
        val binding = DataBindingUtil.inflate<ActivitySplashBinding>(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(binding.root)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.splash_nav_graph)
        // An absent key reads as 0, the same as no language picked, so a fresh install starts at
        // the welcome cards.
        if (preferences.preferences.getInt("AppLanguageScreenUser", 0) == 0) {
            graph.setStartDestination(R.id.welcomeFragment)
        }
        // The start destination is changed before setGraph; changing it afterwards would not
        // affect the screen already shown.
        navController.setGraph(graph, null)

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // An interval of 0 lets every launch fetch from the server instead of reusing a cached
        // result.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
        // The defaults apply until a fetch is activated, and they stay if the fetch fails.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        // The cast only lets the adapter take Task<Any>. Generics are erased, so the same task
        // object is passed.
        @Suppress("UNCHECKED_CAST")
        (remoteConfig.fetchAndActivate() as Task<Any>).addOnCompleteListener(this, CallbackAdapter(this, 0))
    }

    /** Leaving for the main screen ends the splash, as the splash screens' own exits do. */
    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(intent, options)
        // Matches the exact class name, so starting a subclass such as gen B's host leaves the
        // splash running.
        if (intent.component?.className == MainActivity::class.java.name) finish()
    }

    /**
     * Static state, kept for the life of the process and shared by every SplashActivity.
     */
    companion object {
        /** Set while gen A runs from its splash; the main screen clears it when the user leaves. */
        @JvmField
        var isRunning = false

        /** Set when a native ad of a gen-A list failed to load. */
        @JvmField
        var adFailed = false

        /** Gen A's app-open ads, started with gen A in this process. */
        private var appOpenManager: AppOpenManager? = null
    }
}
