/*
 * Drives a plan-selection screen: the injected BillingManager's product details are observed
 * through a PremiumObserverAdapter wrapping a PremiumProductsObserver built with this activity and
 * its binding. The base class's setupViews hook starts that observer, loads the two plan icons and
 * launches the card animations. Its bindListeners hook attaches one PremiumClickAction per
 * tappable view.
 */
package com.branetor.apps.ui.activities.premium

import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.branetor.apps.R
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.utills.AppHelpers
import androidx.core.content.ContextCompat
import com.branetor.apps.databinding.ActivityPremiumBinding
import premium.CloseScreenAction
import premium.PremiumAnimationListener
import com.branetor.apps.ui.activities.base.BaseActivity
import premium.PremiumClickAction
import premium.PremiumObserverAdapter
import premium.PremiumProductsObserver
import com.branetor.apps.ui.viewModels.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PremiumActivity : Hilt_PremiumActivity(
    PremiumActivityBindingInflater)
{

    /**
     * Public and mutable with a starting value of 1; nothing in this class reads or writes it
     * afterwards.
     */
    var planIndex=1
    /**
     * Both icons stay null until initView loads them.
     */
    var unselectedIcon: Drawable? = null
    var selectedIcon: Drawable? = null
    var productId:String?=null
    val viewModel by viewModels<PremiumViewModel>()
    /**
     * Reading this before Hilt injects it throws UninitializedPropertyAccessException, and
     * initView reads it through initObserver.
     */
    @Inject
    lateinit var billingManager: BillingManager
    private fun initObserver(
        binding: ActivityPremiumBinding,
    ){
        // With the activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is dropped when it is destroyed.
        billingManager.productDetailsLiveData.observe(
            this,
            PremiumObserverAdapter(PremiumProductsObserver(this, binding))
        )
    }


    private val clickHandler = CloseScreenAction(this, 14)

    override fun ActivityPremiumBinding.setupViews() = initView(this)

    override fun ActivityPremiumBinding.bindListeners() = setupClickListeners(this)

    fun initView(binding: ActivityPremiumBinding) {
        initObserver(
            binding
        )
        selectedIcon = ContextCompat.getDrawable(this, R.drawable.ic_plan_selected)
        unselectedIcon = ContextCompat.getDrawable(this, R.drawable.ic_plan_unselected)
        val zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        val zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        // cardFirst and cardSecond share the one zoomOutAnimation instance, while cardThird gets
        // the zoom-in one.
        binding.cardSecond.startAnimation(zoomOutAnimation)
        binding.cardThird.startAnimation(zoomInAnimation)
        binding.cardFirst.startAnimation(zoomOutAnimation)
        // The listener still gets its callbacks although it is set after startAnimation, because
        // an Animation only begins on the next drawn frame.
        zoomOutAnimation.setAnimationListener(PremiumAnimationListener(this, binding))

    }

    fun setupClickListeners(binding: ActivityPremiumBinding) {

        // Each view gets its own PremiumClickAction carrying this activity and a distinct code
        // from 1 to 5.
        AppHelpers.setSafeClickListener(binding.iconImage, PremiumClickAction(this, 1))
        AppHelpers.setSafeClickListener(binding.mainButton, PremiumClickAction(this, 2))
        AppHelpers.setSafeClickListener(binding.optionTextThird, PremiumClickAction(this, 3))
        AppHelpers.setSafeClickListener(binding.optionTextFirst, PremiumClickAction(this, 4))
        AppHelpers.setSafeClickListener(binding.optionTextSecond, PremiumClickAction(this, 5))

    }
}
