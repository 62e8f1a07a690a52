/*
 * Shows a confirm/cancel dialog sized to 90% width. Confirm dismisses and then runs the companion
 * callback. Because that callback is shared by every instance and outlives the dialog, callers set
 * it before showing.
 */
package com.branetor.apps.ui.dialog

import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.base.BaseDialog
import com.branetor.apps.databinding.DialogCameraBinding

class CameraDialog : BaseDialog<DialogCameraBinding>(
    DialogCameraBinding::inflate
) {

    companion object {
        var callback: (() -> Unit)? = null
    }

    override fun DialogCameraBinding.onBindingCreated() {
        AppHelpers.setSafeClickListener(btnConfirm) {
            dismiss()
            // Runs after dismiss, so the callback's work starts with the dialog already closing.
            callback?.invoke()
        }
        AppHelpers.setSafeClickListener(btnCancel) { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            activity?.let { activity ->
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        AppHelpers.setDialogWidth(this, 0.9, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
