/*
 * Shows an exit bottom sheet whose native ad comes from the activity-scoped HomeViewModel. The ad
 * is created elsewhere and shared with the activity, not loaded here. The close button runs the
 * optional callback and then dismisses. Back presses also dismiss through a callback tied to the
 * view lifecycle. The container background is cleared so only the inflated layout shows.
 */
package com.branetor.apps.ui.bottom_sheet

import ads.populateNativeAd
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import backpress.ExitBackPressCallback
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.branetor.apps.R
import com.branetor.apps.core.base.BaseBottomSheet
import com.branetor.apps.databinding.FragmentExitBottomSheetBinding
import com.branetor.apps.ui.viewModels.HomeViewModel

class ExitBottomSheet : BaseBottomSheet<FragmentExitBottomSheetBinding>(
    FragmentExitBottomSheetBinding::inflate
) {

    private val viewModel: HomeViewModel by activityViewModels()

    override fun FragmentExitBottomSheetBinding.onBindingCreated() {
        // Set close button click
        AppHelpers.setSafeClickListener(btnClose) {
            callback?.invoke()
            dismiss()
        }

        // Setup back press callback
        val backPressCallback = ExitBackPressCallback(this@ExitBottomSheet) { dismiss() }
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a later back press does not reach a dismissed sheet.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
        showExitNativeAd()
    }

    override fun onInitArguments(bundle: Bundle?) {
        // Clear the bottom sheet container background
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            background = null
        }
    }

    private fun FragmentExitBottomSheetBinding.showExitNativeAd() {
        // Show the exit native ad while the host activity is still alive
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            activity?.let { activity ->
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // If exitNativeAd is null or not a NativeAd, the cast throws and the catch
                        // below swallows it, leaving the sheet shown without an ad.
                        populateNativeAd(viewModel.exitNativeAd as NativeAd, nativeAdLayout)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Has no backing field, and every read yields null, so the close button's invoke runs nothing.
     */
    val callback: (() -> Unit)? get() = null
}
