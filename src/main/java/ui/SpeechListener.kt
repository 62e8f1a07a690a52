package ui

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import com.branetor.apps.R
import com.branetor.apps.ui.activities.interpreter.InterpreterActivity
import com.branetor.apps.ui.dialog.VoiceDialog
import com.branetor.apps.core.utills.AppHelpers

/**
 * Follows one listening session of the interpreter: [dialog] shows while the recognizer listens,
 * and the best match goes to the screen's translation.
 */
class SpeechListener(private val activity: InterpreterActivity, private val dialog: VoiceDialog) :
    RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        // Showing a dialog after state is saved throws, so a finishing or saved screen skips it.
        if (!activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
            dialog.show(activity.supportFragmentManager, "voiceDialog")
        }
    }

    override fun onResults(results: Bundle?) {
        close()
        // An empty match is handed on too: the translation starts nothing for it.
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
        activity.startTranslation(activity.binding, text)
    }

    override fun onError(error: Int) {
        close()
        // Every recognizer error gets this same toast, whatever the error code.
        AppHelpers.showToast(activity, activity.getString(R.string.voice_not_recognised))
    }

    private fun close() {
        // Dismissed only if added. State loss is allowed because results can arrive after the
        // screen saved its state.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {}

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}
}
