/*
 * Shows a dismiss-only premium details dialog. In onStart it widens to the full width factor of
 * 1.0, but only while the fragment is attached and the host activity is neither finishing nor
 * destroyed.
 */
package com.branetor.apps.ui.dialog

import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.base.BaseDialog
import com.branetor.apps.databinding.DialogePremiumDetailsBinding

class PremiumDetailsDialog : BaseDialog<DialogePremiumDetailsBinding>(
    DialogePremiumDetailsBinding::inflate
) {

    companion object {}

    override fun DialogePremiumDetailsBinding.onBindingCreated() {
        AppHelpers.setSafeClickListener(tvClose) { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            activity?.let { activity ->
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Sizing happens in onStart because the dialog window exists by then;
                        // exceptions are logged, so a sizing failure leaves the default width.
                        AppHelpers.setDialogWidth(this, 1.0, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
