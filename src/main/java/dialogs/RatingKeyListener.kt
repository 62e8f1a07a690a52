package dialogs

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.activity.ComponentDialog
import com.branetor.apps.ui.dialog.RatingDialog

/**
 * The rating dialog's keys: back closes the dialog without a rating; other keys go on as usual.
 */
class RatingKeyListener(private val ratingDialog: RatingDialog, private val dialog: ComponentDialog) :
    DialogInterface.OnKeyListener {

    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Keys other than back go on to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // Back is consumed on both down and up, but only the up closes the dialog, so one press
        // closes it once.
        if (event.action == KeyEvent.ACTION_UP && dialog.isShowing) ratingDialog.dismiss()
        return true
    }
}
