/*
 * Draws one translated block onto the shared OCR canvas, taking the text of the first
 * .result-container element in the fetched page.
 */
package app.ui.handlers

import android.text.StaticLayout
import android.widget.Toast
import androidx.core.graphics.withTranslation
import com.google.mlkit.vision.text.Text
import com.branetor.apps.translate.all.language.translator.R
import android.app.Activity
import org.jsoup.nodes.Document

internal fun <A> showOcrResult(document: Document, activity: A, item: Text.TextBlock) where A : Activity, A : OcrScreen {

    val elements = document.select(".result-container")

    var res = ""

    // If that element is missing, the screen is finished but drawing still goes on with an empty
    // string.
    if (!elements.isEmpty()) {
        res = elements[0].text()
    } else {
        Toast.makeText(activity, activity.getString(R.string.no_translation), Toast.LENGTH_SHORT)
            .show()

        activity.finish()
    }

    // Accumulates across blocks.
    activity.translatedText += res

    // Wraps the text to the block's width, so long translations flow onto more lines.
    val staticLayout = StaticLayout.Builder.obtain(
        res,
        0,
        res.length,
        activity.textPaint,
        item.boundingBox!!.width()
    )
        .build()

    // Places the layout at the block's top-left corner.
    activity.canvas.withTranslation(item.boundingBox!!.left.toFloat(), item.boundingBox!!.top.toFloat()) {
        staticLayout.draw(this)
    }

}
