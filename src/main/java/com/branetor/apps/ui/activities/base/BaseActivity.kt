package com.branetor.apps.ui.activities.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.utills.LocaleHelper
import com.branetor.apps.core.utills.AppHelpers

/**
 * Base of the app's screens: inflates the binding, sets it as the content, then runs the hooks in
 * order: views, listeners, then [onCreated].
 */
abstract class BaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Set only in onCreate, so reading it earlier throws.
     */
    lateinit var binding: VB
        private set

    open fun VB.setupViews() {}

    open fun VB.bindListeners() {}

    open fun onCreated(savedInstanceState: Bundle?) {}

    /** Every screen opens in the app language that LocaleHelper keeps. */
    override fun attachBaseContext(newBase: Context) {
        // The locale is applied as the base context before any resource is read, so a language
        // change reaches only screens created after it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so layout_ attributes on the XML root are not applied.
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // Views before listeners, and both before onCreated, so onCreated can rely on both being
        // done.
        binding.setupViews()
        binding.bindListeners()
        onCreated(savedInstanceState)
    }

    fun isNetworkAvailable(context: Context): Boolean = AppHelpers.isNetworkAvailable(context)

    fun logEvent(activity: Activity, event: Event) = AppHelpers.logEvent(activity, event)

    /** Opens [target] in place of [activity], which finishes. */
    fun navigateTo(activity: Activity, target: Class<*>) {
        // The target starts before this screen finishes, while it is still a live activity.
        activity.startActivity(Intent(activity, target))
        activity.finish()
    }

    fun runDelayed(action: () -> Unit, delayMillis: Long) {
        // The handler is not kept, so the post cannot be removed later; action runs on the main
        // thread after delayMillis.
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    /** Draws the navigation bar transparent, with dark icons when [state] is 0. */
    fun setTransparentNavigationBar(activity: Activity, state: Int) {
        activity.window.navigationBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightNavigationBars = state == 0
    }

    fun handleBackPress(activity: BaseActivity<*>, action: () -> Unit) = AppHelpers.addBackPressedCallback(activity, action)

    fun View.onSafeClick(action: () -> Unit) = AppHelpers.setSafeClickListener(this, action)
}
