/*
 * Runs after every block is drawn: it shows both bitmaps, reveals the translate button, and closes
 * the loading dialog.
 */
package app.ui.handlers

import android.view.View
import android.app.Activity

internal fun <A> showOcrImage(activity: A) where A : Activity, A : OcrScreen {

    activity.binding.image.setImageBitmap(activity.ocrBitmap)

    activity.binding.overlay.setImageBitmap(activity.workBitmap)

    activity.binding.translate.visibility = View.VISIBLE

    if (!activity.isFinishing) if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()

}
