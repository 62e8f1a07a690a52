package com.branetor.apps.ui.viewModels

import ads.InterstitialAds
import ads.NativeAds
import android.content.Context
import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import com.branetor.apps.data.localDb.dao.HistoryDao
import com.branetor.apps.data.localDb.entity.HistoryEntity
import com.branetor.apps.domain.usecases.GetSpeakUseCase
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AdRepository

/**
 * The text screen's state: translation, its history, speech, and the ads the screen keeps.
 */
@HiltViewModel
class TextViewModel @Inject constructor(
    val preferences: PreferenceRepository,
    val adRepository: AdRepository,
    private val getTranslationUseCase: GetTranslationUseCase,
    private val historyDao: HistoryDao,
    val tts: GetSpeakUseCase,
) : ViewModel() {
    /**
     * The use case takes the text first; the arguments are reordered here.
     */
    fun translate(sourceLanguage: String, targetLanguage: String, text: String) =
        getTranslationUseCase(text, sourceLanguage, targetLanguage)

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun insert(historyEntity: HistoryEntity) = historyDao.insert(historyEntity)

    /**
     * Returns the DAO's live history as is.
     */
    fun getLiveHistory() = historyDao.getAllLiveData()

    /** The native ad loaded for the text screen (source "text"), or null. */
    fun getTextNative(): NativeAd? = NativeAds.adFlow("text").value

    /**
     * Null clears the "text" value.
     */
    fun setTextNative(ad: NativeAd?) {
        NativeAds.adFlow("text").value = ad
    }

    /** The back-press interstitial the screen preloads with source "history", or null. */
    fun getTextHistoryInt(): InterstitialAd? = InterstitialAds.loadedAds["history"]

    /**
     * Unlike the interpreter's SpeechManager, [callBackEnd] is not moved to the main thread here.
     * It runs wherever the use case calls it.
     */
    fun speak(context: Context, isInternetAvailable: Boolean, position: Int, text: String, callBackEnd: () -> Unit) =
        tts.speak(context, isInternetAvailable, position, text, callBackEnd)
}
