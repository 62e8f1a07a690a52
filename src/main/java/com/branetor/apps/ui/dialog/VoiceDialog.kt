/*
 * A dialog whose close button calls a shared listener and then dismisses itself. Its settings live
 * in the companion object, so they must be set before the dialog is shown and they apply to every
 * later instance. onBindingCreated applies the rotation and the click handler, and onStart sizes
 * the window.
 */
package com.branetor.apps.ui.dialog

import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.base.BaseDialog
import com.branetor.apps.databinding.DialogVoiceBinding
import com.branetor.apps.ui.activities.interpreter.VoiceDialogCallback

class VoiceDialog: BaseDialog<DialogVoiceBinding>(DialogVoiceBinding::inflate) {
    companion object {
        /**
         * Shared by all instances, it stays set until it is replaced, and it may be null, in which
         * case close only dismisses.
         */
        var listener: (() -> Unit)? = null
        /**
         * This is read in onStart and passed to setDialogSize.
         */
        var cancelable: Boolean = false

        /** Turns the next dialogs upside down, for the person across the table. */
        private var rotate: Boolean = false

        fun setRotate(rotate: Boolean) {
            this.rotate = rotate
        }

        /** The close button reports to [callback] through [listener]. */
        fun setCallback(callback: VoiceDialogCallback) {
            listener = callback::onVoiceDialogCloseClick
        }
    }

    override fun DialogVoiceBinding.onBindingCreated() {
        // Rotation is read once at bind time, so calling setRotate afterwards affects only dialogs
        // shown later.
        root.rotation = if (rotate) 180f else 0f
        AppHelpers.setSafeClickListener(ivClose) {
            listener?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs only while the dialog is attached and the host activity is alive.
        if (activity == null || !isAdded || isDetached || childFragmentManager.isDestroyed)
            return
        val hostActivity = activity ?: return
        try {
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed)
                AppHelpers.setDialogSize(this, 0.9, 0.0, false, cancelable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
