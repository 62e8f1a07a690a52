package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import config.ConfigViewModel
import databinding.AppLanguageBinding
import databinding.CongratsSubscriptionBinding
import kotlinx.coroutines.launch
import databinding.FragmentLanguageBinding
import databinding.FragmentMainBinding
import databinding.FragmentMenuBinding
import databinding.FragmentSplashBinding
import databinding.FragmentSplashLanguageBinding
import databinding.PremiumScreenBinding
import services.AppServices

/**
 * Base of gen B's splash, first-run language and menu screens (and of the old build's splash
 * screens): the view is [layoutId]'s, [binding] its binding while it exists. Once the view is
 * created the hooks run: views, observers, ad state, app config (the old build's: initialize,
 * observeData; and its first-run language, fragment_app_language). [services] (also read as [adManager]) holds gen B's ads, billing and settings.
 */
abstract class BaseFragment<B : ViewBinding>(private val layoutId: Int) : Fragment(layoutId) {
    /**
     * Null outside the span from onViewCreated to onDestroyView; delayed actions must check it.
     */
    @JvmField var binding: B? = null
    lateinit var services: AppServices
    /**
     * Same instance as services; both are set in onAttach, so reading either before attach throws.
     */
    lateinit var adManager: AppServices

    /**
     * Cached on first read; requireActivity throws if it is read before attach.
     */
    @JvmField val mainActivity: Lazy<Activity> = lazy { requireActivity() }
    val hostActivity: Activity get() = requireActivity()
    val parentActivity: Activity get() = requireActivity()
    val hostContext: Context get() = requireContext()
    val appContext: Context get() = requireContext().applicationContext

    open fun initViews() {}
    open fun initObservers() {}
    open fun observeAdState() {}
    open fun observeAppConfig() {}
    open fun initialize() {}
    open fun observeData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        services = AppServices.getInstance(context)
        adManager = services
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same unchecked cast as BaseBindingFragment: a wrong B shows up at first use. The
        // hooks below run in this order each time the view is recreated.
        binding = bindingOf(layoutId, view) as B
        initViews()
        initObservers()
        observeAdState()
        observeAppConfig()
        initialize()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Runs [action], printing what it throws instead of letting it end the app. */
    fun runSafely(action: Runnable) {
        try {
            action.run()
        } catch (e: Exception) {
            // Only Exception is caught; an Error still propagates.
            e.printStackTrace()
        }
    }

    fun runDelayed(delayMillis: Long, action: Runnable) {
        // Each call makes a new main-thread Handler; the post is not removed when the view goes,
        // so action must cope with a null binding.
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }

    fun postDelayedAction(delayMillis: Long, action: Runnable) = runDelayed(delayMillis, action)

    /** The old build's: [action] runs once the screen is resumed. */
    fun navigate(action: Runnable) {
        // withResumed runs action at once if the screen is already resumed, else waits; the launch
        // is cancelled if the fragment is destroyed first.
        lifecycleScope.launch { withResumed { action.run() } }
    }

    /** The old build's: the activity's shared state (its splash's config). */
    fun getMainViewModel(): MainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
}

/** The old splash's shared state: its Remote Config. */
class MainViewModel : ViewModel() {
    @JvmField val config = ConfigViewModel()
}

/** The binding of gen B's [view] of layout [layoutId]. */
internal fun bindingOf(layoutId: Int, view: View): ViewBinding = when (layoutId) {
    // Every layout a subclass passes needs a case here, or onViewCreated throws
    // IllegalArgumentException.
    R.layout.fragment_splash -> FragmentSplashBinding(view)
    R.layout.fragment_splash_language -> FragmentSplashLanguageBinding(view)
    R.layout.fragment_menu -> FragmentMenuBinding(view)
    R.layout.fragment_main -> FragmentMainBinding(view)
    R.layout.fragment_language -> FragmentLanguageBinding(view)
    R.layout.premium_screen_new -> PremiumScreenBinding(view)
    R.layout.fragment_congrats_subscription -> CongratsSubscriptionBinding(view)
    R.layout.fragment_app_language -> AppLanguageBinding(view)
    else -> throw IllegalArgumentException("No binding for layout $layoutId")
}
