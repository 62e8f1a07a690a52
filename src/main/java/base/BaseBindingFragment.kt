package base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import services.AppServices
import services.BillingHelper

/**
 * Base of gen B's dashboard, app language, premium and congrats screens: the view is [layoutId]'s and
 * [binding] its binding; once the view is created, [initialize] then [setupViews] run.
 */
abstract class BaseBindingFragment<B : ViewBinding>(private val layoutId: Int) : Fragment(layoutId) {
    lateinit var binding: B

    val hostActivity: Activity get() = requireActivity()
    /**
     * Looked up on each read; requireContext throws if the fragment is not attached.
     */
    val subscriptionManager: BillingHelper get() = AppServices.getInstance(requireContext()).billingHelper

    abstract fun initialize()
    abstract fun setupViews()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked: a layoutId whose binding is not B fails only where binding is
        // used, not here.
        binding = bindingOf(layoutId, view) as B
        initialize()
        setupViews()
    }
}
