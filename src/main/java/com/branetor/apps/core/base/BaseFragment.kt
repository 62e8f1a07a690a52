package com.branetor.apps.core.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.utills.AppHelpers

/**
 * Base of the app's fragments: the binding lives from onCreateView to onDestroyView, and the hooks
 * run once the view is created: views, listeners, then the screen event.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var binding: VB? = null
        private set

    open fun VB.setupViews() {}

    open fun VB.setupListeners() {}

    open fun trackScreenView(extras: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setupViews()
        binding?.setupListeners()
        trackScreenView(savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before super, so binding is already null once the view is gone.
        binding = null
        super.onDestroyView()
    }

    /** Runs [action] only while the fragment is added to a live activity. */
    fun safeWithActivity(action: (FragmentActivity) -> Unit) {
        val hostActivity = activity ?: return
        // All three checks are needed because a fragment can keep its activity while that activity
        // is finishing.
        if (isAdded && !hostActivity.isFinishing && !hostActivity.isDestroyed) action(hostActivity)
    }

    fun View.btnClickWithDebounce(action: () -> Unit) = AppHelpers.setSafeClickListener(this, action)

    fun Activity.logScreenEvent(event: Event) = AppHelpers.logEvent(this, event)
}
