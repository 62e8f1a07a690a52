package app.ui.handlers

import android.view.View
import com.branetor.apps.translate.all.language.translator.ui.activity.OcrActivity

/**
 * Must run on the main thread; it binds both bitmaps and shows the status text.
 */
internal fun showOcrImage(activity: OcrActivity) {

    activity.binding.originalImage.setImageBitmap(activity.compressedBitmap)

    activity.binding.resultImage.setImageBitmap(activity.resultBitmap)

    activity.binding.statusText.visibility = View.VISIBLE

    if (!activity.isFinishing) if (activity.dialog.isShowing) activity.dialog.dismiss()

}
