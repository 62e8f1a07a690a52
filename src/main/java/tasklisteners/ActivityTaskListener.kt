package tasklisteners

import android.util.Log
import android.widget.Toast
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import com.google.android.gms.tasks.OnFailureListener

/** A failed recognition on the OCR screen: the failure toast, and the screen ends. */
class ActivityTaskListener(private val activity: OcrActivity) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("OCR", "text recognition failed", e)
        Toast.makeText(activity, activity.getString(R.string.regonizer_failed), Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
