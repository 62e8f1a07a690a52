/*
 * Fills two text views with the OCR text and translation held in OcrActivity's shared fields, and
 * attaches click handlers, each built with this activity and a number, to the back, speak and stop
 * views. One GetSpeakUseCase does the speaking. The busy flag lets only one speak request run at a
 * time: onActionClick sets it, the speech callback clears it, and onStop clears it and halts
 * speech when the screen leaves view.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.os.Bundle
import android.widget.TextView
import app.click.ClickHandler
import app.ui.handlers.HiltActivityTranslatedTextBase
import app.ui.handlers.ViewClickListener
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.domain.usecases.GetSpeakUseCase
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activities.OcrActivity
import utils.isNetworkAvailable

/**
 * Gen A's result of a photo's text (OcrActivity, fromOcr): the text read and its translation. The
 * action speaks the translation in the OCR target language while busy; stop ends it; back closes.
 */
class ActivityTranslatedText : HiltActivityTranslatedTextBase() {
    @JvmField var busy = false
    var actionClicked = false
    private val speaker = GetSpeakUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translated_text)
        requireViewById<TextView>(R.id.tvOcrText).text = OcrActivity.ocrText
        requireViewById<TextView>(R.id.tvTranslatedText).text = OcrActivity.translatedText
        requireViewById<TextView>(R.id.tvTranslatedBack).setOnClickListener(app.ui.ClickHandler(this, 1))
        requireViewById<TextView>(R.id.tvTranslatedSpeak).setOnClickListener(ClickHandler(this, 2))
        requireViewById<TextView>(R.id.tvTranslatedStop).setOnClickListener(ViewClickListener(this, 0))
    }

    fun onActionClick() {
        if (busy) return
        busy = true
        // The target language is read on each click under the key "END_LANGUAGE", so a change made
        // elsewhere applies to the next request.
        val language = PreferenceRepository(applicationContext).get(88, "END_LANGUAGE")
        // Further clicks do nothing until this callback clears busy.
        speaker.speak(this, isNetworkAvailable(), language, OcrActivity.translatedText) { busy = false }
    }

    fun stop() = speaker.stopSpeaking()

    /**
     * Resetting busy here lets the screen speak again when it returns, even if the callback never
     * came.
     */
    override fun onStop() {
        super.onStop()
        busy = false
        stop()
    }
}
