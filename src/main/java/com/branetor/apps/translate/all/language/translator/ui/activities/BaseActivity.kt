package com.branetor.apps.translate.all.language.translator.ui.activities

import android.app.Activity
import android.os.Bundle
import ads.ConsentManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.translate.all.language.translator.R
import com.google.android.ump.ConsentRequestParameters

/**
 * Base of gen B's splash: it shows activity_splash with gen B's splash graph in its nav host, after
 * [setupRemoteConfig]. Its screens wait on [adConfigProvider] before they ask for ads.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    /**
     * Lazy, so it is built on first use by a screen and not with the activity.
     */
    val adConfigProvider by lazy { AdConfigProvider(this) }

    open fun setupRemoteConfig() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host exists only once setContentView has added this layout, so the lookup below
        // must come after it.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(binding.root)
        // Runs before setGraph, so a subclass's work starts ahead of the splash graph's first
        // screen.
        setupRemoteConfig()
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.navigation.nav_graph_splash_gen_b)
    }
}

/** The user's ad consent, through the app's [ConsentManager]: once it is known the ads SDK starts. */
class AdConfigProvider(private val activity: Activity) {
    /** Asks for the consent state; [onReady] runs when it is known, or when asking failed. */
    fun fetch(onReady: () -> Unit) {
        val consent = ConsentManager.getInstance(activity)
        // Both outcomes call onReady, so a screen that waits on it always goes on. Consent is
        // gathered only on success.
        consent.consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            consent.onConsentGathered(activity)
            onReady()
        }, { onReady() })
    }
}
