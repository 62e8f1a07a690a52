package com.branetor.apps.translate.all.language.translator.old.ui.fragments.premium

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.branetor.apps.core.billing.BillingManager
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.utils.TrackingState

/** The old build's purchase state: the store's last answer on whether the user has paid. */
class SubscriptionManager private constructor() {
    /**
     * One LiveData for the whole process. An observer attached later receives the last answer at
     * once.
     */
    val subscriptionState = MutableLiveData<Boolean>()

    /** Asks the store for the app's purchases; [subscriptionState] gets the answer. */
    fun restore(fragment: PremiumFragment) {
        val context = fragment.requireContext().applicationContext
        // A new BillingManager is made on every restore. postValue lets the answer come from any
        // thread; observers get it on the main thread.
        BillingManager(context, PreferenceRepository(context))
            .checkPurchases(listOf(context.getString(R.string.product_id))) { subscriptionState.postValue(it) }
    }

    companion object {
        /**
         * Built when the companion loads; getInstance always returns this one.
         */
        private val instance = SubscriptionManager()

        fun getInstance() = instance
    }
}

/** A purchase found: the premium screen gives way to the congrats screen; none: the user is told so. */
class SubscriptionObserver(private val fragment: PremiumFragment) {
    fun onChanged(paid: Boolean) {
        // The answer can arrive after the screen has gone. Navigating or calling requireContext
        // from a detached fragment would throw.
        if (!fragment.isAdded) return
        if (paid) {
            // Set before navigating, and never cleared in this file.
            TrackingState.isSubscribed = true
            // A global action, so it works from whichever destination the premium screen sits at.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_global_congratsSubscriptionFragment)
        } else {
            Toast.makeText(fragment.requireContext(), R.string.old_premium_restore_none, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The premium screen's restore (3) and close (4). */
class PremiumClickListener(private val fragment: PremiumFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind other than 3 closes, not only 4.
        if (kind == 3) SubscriptionManager.getInstance().restore(fragment)
        else NavHostFragment.findNavController(fragment).popBackStack()
    }
}

/** Once the pictures have come in, the centre one pulses. */
class AnimationEndListener(private val fragment: PremiumFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // Same guard as above: the pictures' animation can end after the fragment has left.
        if (!fragment.isAdded) return
        // With one value each, both scales go from their current value to 1.1 and back, 600 ms
        // each way, without end.
        ObjectAnimator.ofPropertyValuesHolder(
            fragment.binding.imgCenter,
            PropertyValuesHolder.ofFloat("scaleX", 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1.1f),
        ).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}

/** The congrats screen's buttons: the dashboard's translate (0) or conversation (1) tab, or back (2). */
class CongratsClickListener(private val fragment: CongratsSubscriptionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = NavHostFragment.findNavController(fragment)
        // Every kind other than 2 opens the dashboard with that kind as startPage.
        if (kind == 2) controller.popBackStack()
        else controller.navigate(R.id.fragmentMain, bundleOf("startPage" to kind))
    }
}
