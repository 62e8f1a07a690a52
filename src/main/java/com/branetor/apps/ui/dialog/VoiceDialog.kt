package com.branetor.apps.ui.dialog

import com.bumptech.glide.b_2
import com.branetor.apps.core.base.BaseDialog
import databinding.DialogVoiceBinding

class VoiceDialog: BaseDialog<DialogVoiceBinding>(DialogVoiceBinding::inflate) {
    companion object {
        /**
         * Shared across every instance; set before showing, and it outlives each dialog.
         */
        var listener: (() -> Unit)? = null
        var cancelable: Boolean = false
    }

    override fun onStart() {
        super.onStart()
        // Sizing is skipped once the dialog has lost its host or its child manager is gone, since
        // touching them then can throw.
        if (activity == null || !isAdded || isDetached || childFragmentManager.isDestroyed)
            return
        val hostActivity = activity ?: return
        try {
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed)
                b_2.W(this, 0.9, 0.0, false, cancelable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
