/*
 * Hosts a rating bar dialog and delegates its behaviour to RatingChangeListener and
 * RatingKeyListener, each given this dialog. Width is set to 0.95 once the host activity is alive.
 * The shared shownCount and the per-instance timestamp are not changed by this code; they are
 * public for other code to read or set.
 */
package com.branetor.apps.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.activityViewModels
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.base.BaseDialog
import com.branetor.apps.databinding.DialogRatingBinding
import dialogs.RatingChangeListener
import dialogs.RatingKeyListener
import com.branetor.apps.ui.viewModels.HomeViewModel

class RatingDialog : BaseDialog<DialogRatingBinding>(
    DialogRatingBinding::inflate
) {

    companion object {
        var shownCount = 0
    }

    var timestamp: Long = 0
    private val viewModel: HomeViewModel by activityViewModels()

    override fun DialogRatingBinding.onBindingCreated() {
        ratingBar.onRatingBarChangeListener = RatingChangeListener(this@RatingDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires the base dialog to be a ComponentDialog and throws otherwise. The key
        // listener receives both this fragment and its dialog.
        dialog.setOnKeyListener(RatingKeyListener(this, dialog as ComponentDialog))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (activity != null && isAdded && !isDetached && !childFragmentManager.isDestroyed) {
            activity?.let { activity ->
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        AppHelpers.setDialogWidth(this, 0.95, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
