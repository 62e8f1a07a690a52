package viewhandlers

import android.app.Activity
import android.content.Intent
import android.view.View
import com.branetor.apps.core.enums.Event
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.ui.activities.text.TextActivity
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.translate.all.language.translator.old.ui.activities.OcrActivity as OldOcrActivity

/**
 * An OCR screen's translate button. [kind] 7, the program's: the recognised text and its translation
 * open on the text screen, which shows them read-only, in place of this screen. [kind] 8, the old
 * build's: they open on gen A's translated-text screen, which shows the texts of the OCR screen.
 */
class IndexedClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The texts are copied into OcrActivity's static fields before the hand-over, because the
        // translated-text screen reads them there. No event is logged on this path.
        if (kind == 8) {
            OcrActivity.ocrText = OldOcrActivity.extractedText
            OcrActivity.translatedText = OldOcrActivity.translatedText
            // The cast requires that kind 8 is only used from OldOcrActivity; any other activity
            // throws ClassCastException.
            return (activity as OldOcrActivity).openTranslatedText()
        }
        // Every kind other than 8 takes this path, not only 7.
        AppHelpers.logEvent(activity, Event.OCR_RESULT_TRANSLATE_CLICK)
        activity.startActivity(
            Intent(activity, TextActivity::class.java)
                .putExtra("inputText", OcrActivity.ocrText)
                .putExtra("outputText", OcrActivity.translatedText)
        )
        // Finishing removes the OCR screen, so going back from the text screen skips it.
        activity.finish()
    }
}
