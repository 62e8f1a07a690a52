/*
 * Runs a subscription screen: setup logs a screen event and bumps a counter kept in the view
 * model's preferences. It also schedules a ShowCloseIconTask, starts a pulsing scale on the main
 * button and observes the BillingManager's product details through a ProductDetailsHandler.
 * bindListeners then attaches a SubscriptionClickAction to five views and a SubscriptionAction to
 * the back press.
 */
package com.branetor.apps.ui.activities.premium

import actions.SubscriptionAction
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.activity.viewModels
import com.branetor.apps.core.billing.BillingManager
import premium.ShowCloseIconTask
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.ActivityPremiumSplashBinding
import handlers.ProductDetailsHandler
import com.branetor.apps.ui.activities.base.BaseActivity
import premium.CloseScreenAction
import premium.SubscriptionClickAction
import premium.SubscriptionObserverAdapter
import com.branetor.apps.core.preferences.PreferenceRepository as PreferenceStore
import com.branetor.apps.ui.viewModels.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class SubscriptionActivity : Hilt_SubscriptionActivity(
    SubscriptionActivityBindingInflater)
{


    val viewModel by viewModels<PremiumViewModel>()


    private val clickHandler = CloseScreenAction(this, 15)


    @Inject
    lateinit var billingManager: BillingManager

    override fun ActivityPremiumSplashBinding.setupViews() = initView(this)

    override fun ActivityPremiumSplashBinding.bindListeners() = setupClickListeners(this)

    fun initView(binding: ActivityPremiumSplashBinding) {
        AppHelpers.logEvent(this, Event.SUBSCRIPTION_SCREEN)
        // The as cast throws ClassCastException if the view model's preferences are not a
        // PreferenceRepository.
        val preferences = viewModel.preferences as PreferenceStore
        var currentCounter: Int = preferences.get(0, "COUNTER_KEY")
        // A stored value of -1 counts as zero
        if (currentCounter == -1) {
            currentCounter = 0
        }
        println("premiumScreen Increment currentCounter-> $currentCounter")
        // Example: a stored 4 prints 4 and writes 5; a stored -1 prints 0 and writes 1.
        preferences.put(currentCounter + 1, "COUNTER_KEY")

        // The task gets the code 11, this activity and the binding, and is handed to
        // AppHelpers.runDelayed with 3000 ms.
        AppHelpers.runDelayed(ShowCloseIconTask(11, this, binding), 3000L)

        // With one value per property, the animator takes the button's current scale as the start
        // and ends at 1.2.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)

        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.mainButton, scaleX, scaleY)

        animator.duration = 600
        // INFINITE with REVERSE grows and shrinks the button in 600 ms legs, for example 1.0 to
        // 1.2 and back every 1200 ms, and the animator never ends on its own.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()

        billingManager.productDetailsLiveData.observe(this, SubscriptionObserverAdapter(
            ProductDetailsHandler(5, this, binding)))
    }


    fun setupClickListeners(binding: ActivityPremiumSplashBinding) {
        // Each view gets a SubscriptionClickAction with this activity and a distinct code from 0
        // to 4, and the back-press callback uses a SubscriptionAction built with 4.
        AppHelpers.setSafeClickListener(binding.mainButton, SubscriptionClickAction(this, 0))
        AppHelpers.setSafeClickListener(binding.iconImage, SubscriptionClickAction(this, 1))
        AppHelpers.setSafeClickListener(binding.optionTextSecond, SubscriptionClickAction(this, 2))
        AppHelpers.setSafeClickListener(binding.optionTextThird, SubscriptionClickAction(this, 3))
        AppHelpers.setSafeClickListener(binding.optionTextFirst, SubscriptionClickAction(this, 4))
        AppHelpers.addBackPressedCallback(this, SubscriptionAction(4))
    }


}
