package app.ui.handlers

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.databinding.ActivityOcrBinding

/**
 * What the OCR handlers use of an OCR screen (the program's and the old build's twin): its views,
 * the recognised image and its drawn copy, the paints, the texts read and translated, its settings.
 */
interface OcrScreen {
    val binding: ActivityOcrBinding
    val loadingDialog: AlertDialog
    val overlayPaint: Paint
    var canvas: Canvas
    var paint: Paint
    var textPaint: TextPaint
    /**
     * The recognised image is fixed; only the drawn copy, its canvas and the paints are vars.
     */
    val ocrBitmap: Bitmap
    var workBitmap: Bitmap
    var ocrText: String
    var translatedText: String

    /**
     * A function rather than a property, matching BaseAppActivity.preferences().
     */
    fun preferences(): PreferenceRepository
}
