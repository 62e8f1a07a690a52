/*
 * Translates the recognized text blocks one at a time. Each block adds its text to ocrText, gets
 * its box drawn, sets the paint sizes, and makes a blocking Jsoup GET. The caller must therefore
 * be off the main thread, while all drawing and UI calls switch to Main. The first failure ends
 * the loop, so showOcrImage runs only when all blocks succeed.
 */
package app.ui.handlers

import android.util.Log
import languages.LanguageNames
import com.google.mlkit.vision.text.Text
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

suspend fun <A> translateOcrItems(items: List<Text.TextBlock>, activity: A) where A : Activity, A : OcrScreen {

    for (item: Text.TextBlock in items) {

        activity.ocrText += item.text

        activity.canvas.drawRect(item.boundingBox!!, activity.overlayPaint)

        // item.box is the bounding rect of the text found

        val blocks = synchronized(item) {

            item.lines

        }

        val itemRect = blocks[0].boundingBox

        if (itemRect != null) {

            activity.paint.textSize = (((itemRect.bottom - itemRect.top) * .7)).toFloat()

            activity.textPaint.textSize = (((itemRect.bottom - itemRect.top) * .7)).toFloat() // 0.7 is magic number

            Log.i("paint_text_size","new: ${activity.paint.textSize}")

        }

        val selectedLang = activity.preferences().get(88, "END_LANGUAGE")

        // The server can be overridden by the translator.server property, and tl takes the code of
        // the chosen target language.
        val googleTranslate =
            "${System.getProperty("translator.server", "https://translate.google.com/")}m?hl=en&sl=auto&tl=${LanguageNames.langNamesForSimple[selectedLang].code}&ie=UTF-8&prev=_m"

        Log.i("a5_issue", "url = $googleTranslate")

        try {

            var str = item.text.trim()

            if (item.text.indexOf('#') >= 0) {

                str = str.replace("#", " ")

            }

            // Every '#' in the trimmed text has become a space by this point.
            val document = Jsoup.connect(googleTranslate)
                .data("q", str)

                .get()

            withContext(Dispatchers.Main) {

                showOcrResult(document, activity, item)

            }

        } catch (exception: Exception) {

            withContext(Dispatchers.Main) {

                // An error finishes the activity, and the later items are left untranslated.
                showOcrError(exception, activity)

            }

            // Returning skips showOcrImage, since showOcrError has already finished the activity.
            return

        }

    }

    withContext(Dispatchers.Main) {

        showOcrImage(activity)

    }

}
