package viewhandlers

import android.content.Intent
import android.view.View
import com.branetor.apps.core.enums.Event
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.branetor.apps.ui.activities.text.TextActivity
import com.bumptech.glide.b_2

/**
 * The OCR screen's translate button ([kind] 7 of the merged listeners): the recognised text and
 * its translation open on the text screen, which shows them read-only, in place of this screen.
 */
class IndexedClickListener(private val activity: OcrActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        b_2.P(activity, Event.OCR_RESULT_TRANSLATE_CLICK)
        activity.startActivity(
            Intent(activity, TextActivity::class.java)
                .putExtra("inputText", OcrActivity.ocrText)
                .putExtra("outputText", OcrActivity.translatedText)
        )
        activity.finish()
    }
}
