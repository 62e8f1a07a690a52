package app.ui.handlers

import android.util.Log
import app.language.AppState
import app.ocr.OcrResult
import com.branetor.apps.translate.all.language.translator.ui.activity.OcrActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * Each item is translated by a blocking network call in turn, so this should run off the main
 * thread; results are drawn on the main thread as they arrive.
 */
suspend fun translateOcrItems(items: List<OcrResult.Item>, activity: OcrActivity) {

    for (item: OcrResult.Item in items) {

        // The text is appended without a separator, and the shared static keeps growing across
        // calls unless it is reset elsewhere.
        OcrActivity.ocrText += item.text()

        activity.tempCanvas.drawRect(item.box!!, activity.rectPaint)

        // item.box is the bounding rect of the text found

        val blocks = synchronized(item) {

            item.blocks

        }

        // Throws if an item has no blocks.
        val itemRect = blocks[0].box

        if (itemRect != null) {

            // The text size is 70% of the first block's height, for example 0.7 × 40 px = 28 px.
            activity.paintText.textSize = (((itemRect.bottom - itemRect.top) * .7)).toFloat()

            activity.textPaint.textSize = (((itemRect.bottom - itemRect.top) * .7)).toFloat() // 0.7 is magic number

            Log.i("paint_text_size","new: ${activity.paintText.textSize}")

        }

        val selectedLang = activity.selectedLanguage

        val googleTranslate =
            "https://translate.google.com/m?hl=en&sl=auto&tl=${AppState.languages[selectedLang.index()].code}&ie=UTF-8&prev=_m"

        Log.i("a5_issue", "url = $googleTranslate")

        try {

            var str = item.text().trim()

            // Any '#' is replaced with a space before the text is sent as the q parameter.
            if (item.text().indexOf('#') >= 0) {

                str = str.replace("#", " ")

            }

            val document = Jsoup.connect(googleTranslate)
                .data("q", str)

                .get()

            withContext(Dispatchers.Main) {

                val backgroundExecutor = document

                showOcrResult(backgroundExecutor, activity, item)

            }

        } catch (exception: Exception) {

            withContext(Dispatchers.Main) {

                // An error finishes the activity, but the loop still goes on to later items.
                showOcrError(exception, activity)

            }

        }

    }

    withContext(Dispatchers.Main) {

        showOcrImage(activity)

    }

}
