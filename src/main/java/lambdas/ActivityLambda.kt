package lambdas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextPaint
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.OcrScreen
import app.ui.handlers.translateOcrItems
import com.branetor.apps.translate.all.language.translator.R
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.OcrState

/**
 * An OCR screen's recognition result ([kind] 3 of the program's merged lambdas, 6 of the old build's): with no text the screen
 * ends as on a failed recognition; otherwise the recognised image is copied for drawing and each
 * text block is covered and translated onto the copy, off the main thread.
 */
class ActivityLambda<A>(private val kind: Int, private val activity: A, private val uri: Uri) : (Text) -> Unit
        where A : AppCompatActivity, A : OcrScreen {
    override fun invoke(text: Text) {
        // The recognised text is kept even when no block is found.
        OcrState.outputData = text.text
        Log.i("OCR", "$uri: ${text.textBlocks.size} text blocks")
        if (text.textBlocks.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        // copy gives a mutable ARGB_8888 bitmap, which a Canvas needs, and leaves ocrBitmap as it
        // was.
        val result = activity.ocrBitmap.copy(Bitmap.Config.ARGB_8888, true)
        activity.workBitmap = result
        activity.canvas = Canvas(result)
        // The overlay paint fills each block white so that black text can be drawn over it.
        activity.overlayPaint.color = Color.WHITE
        activity.overlayPaint.style = Paint.Style.FILL
        activity.paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        activity.textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        // The translation runs on IO inside the activity's lifecycle scope, so it is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            translateOcrItems(text.textBlocks, activity)
        }
    }
}
