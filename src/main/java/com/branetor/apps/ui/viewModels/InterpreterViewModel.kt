package com.branetor.apps.ui.viewModels

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.data.localDb.entity.TranslationEntity
import com.branetor.apps.domain.repository.LocalRepository
import com.branetor.apps.domain.usecases.GetSpeakUseCase
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import com.branetor.apps.ui.activities.interpreter.SpeakState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import languages.LanguageNames
import repository.AdRepository

/**
 * The interpreter's state, also read by its history: settings, ads, the translation and speech of
 * what is said, and the saved translations.
 */
@HiltViewModel
class InterpreterViewModel @Inject constructor(
    val preferenceStore: PreferenceRepository,
    val adRepository: AdRepository,
    val localRepository: LocalRepository,
    getTranslationUseCase: GetTranslationUseCase,
    getSpeakUseCase: GetSpeakUseCase,
) : ViewModel() {
    /**
     * Keeps the screen's source, target, text order for the use case.
     */
    val translator = Translator(getTranslationUseCase)

    val speechManager = SpeechManager(getSpeakUseCase)

    /** The saved translations, newest first. */
    val allInterpreter: Flow<List<TranslationEntity>> = localRepository.dao.getAllData()

    /** Translation with its arguments in the screen's order: source, target, text. */
    class Translator(private val getTranslationUseCase: GetTranslationUseCase) {
        // The use case takes the text first; the arguments are reordered here.
        fun translate(sourceLanguage: String, targetLanguage: String, text: String) =
            getTranslationUseCase(text, sourceLanguage, targetLanguage)
    }

    /** Speaks a text through the speak use case and reports, on the main thread, how it goes. */
    class SpeechManager(private val getSpeakUseCase: GetSpeakUseCase) {
        /**
         * Built on the main looper, so it posts to the main thread whatever thread creates it.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * [position] indexes LanguageNames.speakSupportedLanguages; an index out of range throws
         * before anything is spoken. An empty entry means the language has no voice.
         */
        fun speak(context: Context, isInternetAvailable: Boolean, position: Int, text: String, onState: (SpeakState) -> Unit) {
            // The use case tells the user why and speaks nothing for a language without a voice
            // or without a network, and then never reports an end.
            if (LanguageNames.speakSupportedLanguages[position].isEmpty() || !isInternetAvailable) {
                // The real connectivity flag is passed, so the use case knows which reason
                // applies.
                getSpeakUseCase.speak(context, isInternetAvailable, position, text) {}
                // Reported at once on the caller's thread, with no Started before it.
                onState(SpeakState.Error)
                // Nothing is spoken on this path, so no Completed follows.
                return
            }
            // Reported on the caller's thread before speech starts.
            onState(SpeakState.Started)
            // The check above has already established a network, so true is passed.
            getSpeakUseCase.speak(context, true, position, text) {
                // Completed is posted to the main looper, so it arrives after this call returns
                // even if the end is reported at once.
                mainHandler.post { onState(SpeakState.Completed) }
            }
        }

        fun stop() = getSpeakUseCase.stopSpeaking()
    }
}
