/*
 * A screen that sends typed text and a stored language pair to the view model's translate flow,
 * shows the result with the target language's name and flag, and records each success in history.
 * The language indexes live in preferences under START_LANGUAGE and END_LANGUAGE. onResume copies
 * them into fields and, if they changed while a result was showing, reruns translation through
 * callForTranslation. The tvTranslateText button ties the result to ads: Loading sets
 * isWaitingForAd, and a Success that arrives during the wait is kept in uiState until an ad
 * callback or the timeout hands it to handleSuccess. When opened with inputText and outputText
 * extras, the screen shows that pair read-only.
 */
package com.branetor.apps.ui.activities.text

import ads.loadBannerAd
import ads.loadInterstitialAd
import ads.loadNativeAd
import ads.populateNativeAd
import ads.showInterstitialAd
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.branetor.apps.R
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.localDb.entity.HistoryEntity
import com.branetor.apps.databinding.ActivityTextBinding
import com.branetor.apps.ui.activities.language.SelectLanguageActivity
import com.branetor.apps.ui.activities.voice.HistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import languages.LanguageNames
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.branetor.apps.ui.viewModels.TextViewModel

/**
 * The ActivityTextBinding inflater is passed to the generated Hilt_TextActivity base. The binding
 * property and the bindListeners, setupViews and onCreated hooks used below come through that
 * base.
 */
@AndroidEntryPoint(BaseActivity::class)
class TextActivity : Hilt_TextActivity(ActivityTextBinding::inflate) {
    /**
     * Filled by the loadBannerAd callback in setupViews, then paused, resumed and destroyed along
     * with this activity's lifecycle.
     */
    private var adView: AdView? = null
    private var nativeAd: NativeAd? = null
    private val viewModel: TextViewModel by viewModels()
    /**
     * Only callForTranslation assigns this. It cancels the previous value first, so at most one
     * retranslation started by a language change is collecting at a time.
     */
    private var translationJob: Job? = null
    private var historyJob: Job? = null
    /**
     * Incremented on every tvTranslateText click. The timed interstitial path needs
     * showTranslateAd and a count above 2, so the first two clicks never take it.
     */
    private var translateClickCount = 0
    private var showTranslateAd = false

    /**
     * While true, a Success state is not displayed; it stays in uiState. The flag is cleared by
     * interstitial dismissal, by either loadAdWithTimeout callback, by the timeout, or at once
     * when no ad path applies.
     */
    private var isWaitingForAd = false
    /**
     * Set in onCreated when both extras are non-empty; setupViews loads ads only while it is
     * false.
     */
    private var isFromIntent = false
    /**
     * Set when a native ad has loaded or one is already cached in the view model. handleSuccess
     * populates nativeAdLayout only when it is true.
     */
    private var isNativeAdReady = false
    /**
     * Set by the interstitial load callbacks. The timeout job in loadAdWithTimeout gives up only
     * while this is still false.
     */
    private var isAdLoaded = false
    /**
     * Set true by the timeout job when it stops waiting for the interstitial.
     */
    private var isAdTimedOut = false
    private var timeoutJob: Job? = null
    /**
     * Together with lastStartLanguageIndex, this holds the pair seen at the previous onResume. -1
     * means no resume has happened yet, which suppresses change detection.
     */
    private var lastEndLanguageIndex = -1
    /**
     * Read from the launching intent in onCreated; an empty string when the extra is absent.
     */
    private var inputText: String? = null
    private var outputText: String? = null
    /**
     * The latest state from the tvTranslateText flow. Ad callbacks that fire after collection
     * ended read it to find a pending Success.
     */
    private var uiState: UiState<String>? = null
    private var lastStartLanguageIndex = -1
    /**
     * True from the interstitial's show callback until its dismissal callback, so a second Loading
     * state cannot stack another interstitial.
     */
    private var isAdShowing = false
    /**
     * These defaults match the fallback values used whenever the preferences hold -1 (unset).
     */
    private var startLanguageIndex = 21
    private var endLanguageIndex = 88
    /**
     * Set just before each speak call and cleared in its completion callback. onPause and
     * showIdleState stop text-to-speech only when it is true.
     */
    private var isSpeaking = false
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

    /**
     * History is written on the IO dispatcher; the source text and the language pair are read on the
     * caller's main thread (onResume writes the pair there), when the entry is built, not when
     * translation started.
     */
    private suspend fun insertHistory(
        activity: TextActivity,
        translatedText: String,
    ) {
        // Views are read here, before switching to IO, so they are only touched on the caller's
        // thread.
        val input = activity.binding.etInput.text.toString()
        val start = activity.startLanguageIndex
        val end = activity.endLanguageIndex
        // Both indexes go through the same getLangNamesForSimple list as the toolbar labels, so
        // the stored names match what the user saw.
        withContext(Dispatchers.IO) {
            viewModel.insert(
                HistoryEntity(
                    0,
                    LanguageNames.getLangNamesForSimple()[start].name,
                    LanguageNames.getLangNamesForSimple()[end].name,
                    input,
                    translatedText,
                    false,
                ),
            )
        }
    }

    /**
     * Wires every control on the screen. There are two translate paths: tvTranslateText, which
     * waits on ads before showing the result, and ivTranslate, which shows the result and saves
     * history directly.
     */
    override fun ActivityTextBinding.bindListeners() {
        // Returning false leaves the touch unconsumed, so the EditText keeps its normal cursor and
        // focus handling.
        etInput.setOnTouchListener { _, _ -> false }

        // A tap on the input container closes the screen, just like back.
        finishOnClick(inputContainer)

        etInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Any edit hides the previous output and its label and flag, so a stale
                    // translation never stays under changed text.
                    AppHelpers.gone(tvOutputLanguage)
                    AppHelpers.gone(tvTranslateText)
                    AppHelpers.gone(ivOutputFlag)
                    AppHelpers.gone(outputLy)
                    // ivTranslate appears as soon as editing starts. If the text becomes empty,
                    // onTextChanged's showIdleState turns it invisible again.
                    AppHelpers.visible(ivTranslate)
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The button is enabled only for non-empty text. For example, deleting the
                    // last character gives an empty s, which takes the idle branch, hides the
                    // output and shows the banner.
                    tvTranslateText.isEnabled = s?.isNotEmpty() == true
                    if (tvTranslateText.isEnabled) {
                        tvTranslateText.isClickable = true
                        tvTranslateText.isFocusable = true
                        AppHelpers.visible(tvTranslateText)
                    } else {
                        showIdleState(this@bindListeners)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        // Both pickers only start SelectLanguageActivity. The chosen index comes back through
        // preferences, which onResume reads.
        AppHelpers.setSafeClickListener(toolbar.tvStartLanguage) {
            startLanguageChooser()
        }

        AppHelpers.setSafeClickListener(toolbar.tvEndLanguage) {
            endLanguageChooser()
        }

        AppHelpers.setSafeClickListener(toolbar.ivSwap) {
            swapLanguages(this@bindListeners)
        }

        AppHelpers.setSafeClickListener(ivBack) {
            finish()
        }

        AppHelpers.setSafeClickListener(toolbar.ivHistory) {
            openHistory()
        }

        AppHelpers.addBackPressedCallback(this@TextActivity) {
            finish()
        }

        // view is captured so the keyboard can be hidden from inside the flow collector.
        AppHelpers.setSafeClickListener(tvTranslateText) { val view: View = tvTranslateText
            lifecycleScope.launch {
                // Counted before any ad decision, so the first click already reads 1 when the
                // Loading branch checks it.
                translateClickCount++
                TransitionManager.beginDelayedTransition(outputLy, AutoTransition())
                // -1 means the preference is unset, and the same 21 and 88 defaults as onResume
                // apply.
                val start = viewModel.preferences.get(-1, "START_LANGUAGE")
                val startIndex = if (start == -1) 21 else start
                val end = viewModel.preferences.get(-1, "END_LANGUAGE")
                val endIndex = if (end == -1) 88 else end
                // Disabled so repeated taps cannot start parallel collections. showIdleState
                // re-enables it on an error or empty text.
                tvTranslateText.isEnabled = false
                tvTranslateText.isClickable = false
                tvTranslateText.isFocusable = false
                // Each emitted state is handled on the main thread because views and ad calls are
                // touched.
                viewModel
                    .translate(
                        LanguageNames.getLangNamesForSimple()[startIndex].code,
                        LanguageNames.getLangNamesForSimple()[endIndex].code,
                        etInput.text.toString().trim(),
                    ).collect { state ->
                        withContext(Dispatchers.Main) {
                            // Stored before branching so interstitial and timeout callbacks that
                            // run later can tell whether a Success already arrived.
                            uiState = state
                            when (state) {
                                is UiState.Loading -> {
                                    println("translationResult -> Loading State")
                                    AppHelpers.visible(loadingAnimation)
                                    loadingAnimation.playAnimation()
                                    tvTranslateText.isEnabled = false
                                    AppHelpers.hideKeyboard(this@TextActivity, view)
                                    // Set before any ad is chosen, so a Success that arrives while
                                    // an ad is pending is held rather than shown.
                                    isWaitingForAd = true
                                    // With no cached native ad, a new one is requested and marked
                                    // ready in its callback. Otherwise the cached one is marked
                                    // ready straight away.
                                    if (viewModel.getTextNative() == null) {
                                        loadNativeAd(
                                            this@TextActivity,
                                            viewModel.preferences.get("", "Text_Result_Native_H"),
                                            "text",
                                            viewModel.adRepository.remoteConfig.Text_Result_Native_H.show,
                                            viewModel.preferences.get(false, "isBillingRequire"),
                                        ) {
                                            isNativeAdReady = true
                                        }
                                    } else {
                                        isNativeAdReady = true
                                        if (uiState is UiState.Success && !isWaitingForAd) {
                                            val ad = viewModel.getTextNative() as NativeAd
                                            populateNativeAd(ad, nativeAdLayout)
                                            AppHelpers.visible(nativeAdLayout.nativeAdContainer)
                                        }
                                    }
                                    println("translationResult -> ad requested")
                                    // Order of choice: a preloaded interstitial is shown first;
                                    // failing that, the timed load runs from the third click on
                                    // when showTranslateAd is set; otherwise the wait ends at
                                    // once.
                                    val interstitialAd = viewModel.adRepository.textOnClickInterstitialAd
                                    println("AdmobAds InterstitialAd -> $interstitialAd")
                                    if (interstitialAd != null) {
                                        try {
                                            // The ad is shown only while the activity is alive and
                                            // no other interstitial is on screen.
                                            if (!isFinishing && !isDestroyed && !isAdShowing) {
                                                showInterstitialAd(
                                                    this@TextActivity,
                                                    interstitialAd,
                                                    {
                                                        isAdShowing = true
                                                    },
                                                    {
                                                        // On dismissal, the held Success (if any) is finally
                                                        // displayed through handleSuccess.
                                                        isAdShowing = false
                                                        isWaitingForAd = false
                                                        (uiState as? UiState.Success)?.let {
                                                            handleSuccess(this@bindListeners, it.data.toString())
                                                        }
                                                    },
                                                )
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else if (showTranslateAd && translateClickCount > 2) {
                                        println("translationResult -> startCounter if")
                                        // If the timeout fires first, the wait ends and any
                                        // Success already received is shown.
                                        loadAdWithTimeout(this@bindListeners) {
                                            isWaitingForAd = false
                                            (uiState as? UiState.Success)?.let {
                                                handleSuccess(this@bindListeners, it.data.toString())
                                            }
                                        }
                                    } else {
                                        println("translationResult -> startCounter else")
                                        // With no ad to wait for, a later Success is shown
                                        // directly in the Success branch.
                                        isWaitingForAd = false
                                    }
                                }

                                is UiState.Success -> {
                                    // Cancelling the current scope ends this collection after the
                                    // first Success. The non-suspending lines below still run, and
                                    // handleSuccess launches its own coroutine in lifecycleScope,
                                    // so it is not cut short.
                                    cancel()
                                    println("translationResult -> UiState.Success")
                                    // While an ad is pending, the result waits in uiState, and
                                    // whichever callback clears isWaitingForAd displays it.
                                    if (!isWaitingForAd) {
                                        handleSuccess(this@bindListeners, state.data.toString())
                                    }
                                }

                                is UiState.Error -> {
                                    println("translationResult -> Error State ${state.message}")
                                    // The loader is stopped before the idle reset, which also
                                    // re-enables the translate button.
                                    AppHelpers.gone(loadingAnimation)
                                    loadingAnimation.cancelAnimation()
                                    showIdleState(this@bindListeners)
                                }
                            }
                        }
                    }
            }
        }

        AppHelpers.setSafeClickListener(ivSpeakInput) {
            speakInput()
        }

        AppHelpers.setSafeClickListener(ivSpeakOutput) {
            speakTranslated(this@bindListeners)
        }

        AppHelpers.setSafeClickListener(toolbar.ivSettings) {
            openSettings()
        }

        // The second translate path. It does not disable the button and involves no ads: it shows
        // an empty result panel while loading, then fills it in and saves history.
        AppHelpers.setSafeClickListener(ivTranslate) { val view: View = ivTranslate
            lifecycleScope.launch {
                TransitionManager.beginDelayedTransition(outputLy, AutoTransition())
                var startIndex = viewModel.preferences.get(-1, "START_LANGUAGE")
                if (startIndex == -1) {
                    startIndex = 21
                }
                var endIndex = viewModel.preferences.get(-1, "END_LANGUAGE")
                if (endIndex == -1) {
                    endIndex = 88
                }
                viewModel
                    .translate(
                        LanguageNames.getLangNamesForSimple()[startIndex].code,
                        LanguageNames.getLangNamesForSimple()[endIndex].code,
                        etInput.text.toString().trim(),
                    ).collect { state ->
                        withContext(Dispatchers.Main) {
                            when (state) {
                                is UiState.Loading -> {
                                    println("translationResult -> Loading State")
                                    // An empty string sets up the output panel with the target
                                    // language's name and flag while the translation is pending.
                                    showTranslationResult(this@TextActivity, this@bindListeners, "", endIndex)
                                    AppHelpers.hideKeyboard(this@TextActivity, view)
                                }

                                is UiState.Success -> {
                                    println("translationResult -> Success State ${state.data}")
                                    AppHelpers.hideKeyboard(this@TextActivity, view)
                                    outputLoadingAnimation.cancelAnimation()
                                    AppHelpers.gone(outputLoadingAnimation)
                                    showTranslationResult(
                                        this@TextActivity,
                                        this@bindListeners,
                                        state.data.toString(),
                                        endIndex,
                                    )
                                    // Runs inside the collector, so the history insert finishes
                                    // before the next state is processed.
                                    insertHistory(this@TextActivity, state.data.toString())
                                }

                                is UiState.Error -> {
                                    println("translationResult -> Error State ${state.message}")
                                    showIdleState(this@bindListeners)
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Called from onResume when the language pair changed while a result was showing. It works
     * like the ivTranslate path but hides the keyboard through the window's soft input mode
     * instead of a view.
     */
    private fun callForTranslation(binding: ActivityTextBinding) {
        // Cancelling first means that switching languages twice quickly leaves only the latest
        // request collecting.
        translationJob?.cancel()
        translationJob =
            lifecycleScope.launch {
                TransitionManager.beginDelayedTransition(binding.outputLy, AutoTransition())
                var startIndex = viewModel.preferences.get(-1, "START_LANGUAGE")
                if (startIndex == -1) {
                    startIndex = 21
                }
                var endIndex = viewModel.preferences.get(-1, "END_LANGUAGE")
                if (endIndex == -1) {
                    endIndex = 88
                }
                // Cleared up front so the old translation in the old language does not linger
                // while the new one loads.
                binding.tvOutputText.text = ""
                viewModel
                    .translate(
                        LanguageNames.getLangNamesForSimple()[startIndex].code,
                        LanguageNames.getLangNamesForSimple()[endIndex].code,
                        binding.etInput.text.toString().trim(),
                    ).collect { state ->
                        withContext(Dispatchers.Main) {
                            when (state) {
                                is UiState.Loading -> {
                                    println("translationResult -> Loading State")
                                    showTranslationResult(this@TextActivity, binding, "", endIndex)
                                    // Guarded because the window may be unusable if the activity
                                    // is ending when the state arrives.
                                    try {
                                        window.setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                is UiState.Success -> {
                                    println("translationResult -> Success State ${state.data}")
                                    try {
                                        window.setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    binding.outputLoadingAnimation.cancelAnimation()
                                    AppHelpers.gone(binding.outputLoadingAnimation)
                                    showTranslationResult(
                                        this@TextActivity,
                                        binding,
                                        state.data.toString(),
                                        endIndex,
                                    )
                                    // Each successful retranslation adds its own history entry,
                                    // using the language pair read at insert time.
                                    insertHistory(this@TextActivity, state.data.toString())
                                }

                                is UiState.Error -> {
                                    println("translationResult -> Error State ${state.message}")
                                    showIdleState(binding)
                                }
                            }
                        }
                    }
            }
    }

    /**
     * Makes a tap on the given view close the screen.
     */
    private fun finishOnClick(view: View) {
        AppHelpers.setSafeClickListener(view) {
            finish()
        }
    }

    override fun onPause() {
        // The banner is paused here and resumed in onResume.
        adView?.pause()
        // Speech is stopped on leaving the screen, and the flag is reset so later checks don't
        // stop it again.
        if (isSpeaking) {
            viewModel.tts.stopSpeaking()
            isSpeaking = false
        }
        super.onPause()
    }

    /**
     * Writing the defaults back on the first run means every later read of the pair returns a real
     * index instead of -1.
     */
    override fun onResume() {
        startLanguageIndex = viewModel.preferences.get(-1, "START_LANGUAGE")
        if (startLanguageIndex == -1) {
            viewModel.preferences.put(21, "START_LANGUAGE")
            startLanguageIndex = 21
        }
        binding.toolbar.tvStartLanguage.text = LanguageNames.getLangNamesForSimple()[startLanguageIndex].name

        endLanguageIndex = viewModel.preferences.get(-1, "END_LANGUAGE")
        if (endLanguageIndex == -1) {
            viewModel.preferences.put(88, "END_LANGUAGE")
            endLanguageIndex = 88
        }
        binding.toolbar.tvEndLanguage.text = LanguageNames.getLangNamesForSimple()[endLanguageIndex].name

        // Read again after the defaults were written, so currentStart and currentEnd describe the
        // pair as stored now.
        val savedStart = viewModel.preferences.get(-1, "START_LANGUAGE")
        val currentStart = if (savedStart == -1) 21 else savedStart
        val savedEnd = viewModel.preferences.get(-1, "END_LANGUAGE")
        val currentEnd = if (savedEnd == -1) 88 else savedEnd

        // The language picker is a separate activity that writes these preferences, so a change is
        // detected on return by comparing with the indexes seen at the last resume (-1: none yet).
        if (lastStartLanguageIndex != -1 &&
            (lastStartLanguageIndex != currentStart || lastEndLanguageIndex != currentEnd)
        ) {
            // Only retranslate if input exists and result visible
            if (binding.outputLy.isVisible &&
                binding.etInput.text
                    .toString()
                    .trim()
                    .isNotEmpty()
            ) {
                // Example: the last resume saw 21 and 88, and the picker stored 5 as the end. On
                // return, 5 differs from 88, so a visible result with non-empty input is
                // retranslated when online.
                if (AppHelpers.isNetworkAvailable(this)) {
                    callForTranslation(binding)
                } else {
                    AppHelpers.showToast(this, "Please connect internet")
                }
            }
        }

        // Recorded on every resume, including the first, so the next return from the picker
        // compares against this pair.
        lastStartLanguageIndex = currentStart
        lastEndLanguageIndex = currentEnd
        // speakTranslated disables this button until its callback runs; re-enabling it here keeps
        // it tappable after returning to the screen.
        binding.ivSpeakOutput.isClickable = true
        binding.ivSpeakOutput.isEnabled = true
        adView?.resume()
        super.onResume()
    }

    /**
     * Gives the input focus and asks for the keyboard, keeps the history icon in sync with stored
     * history, and preloads ads unless the screen was opened with a finished pair.
     */
    override fun ActivityTextBinding.setupViews() {
        etInput.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
        lifecycleScope.launch {
            // This collection lasts as long as lifecycleScope and hides the history icon whenever
            // the stored history is empty.
            viewModel.getLiveHistory().collect { histories ->
                if (histories.isEmpty()) {
                    AppHelpers.gone(toolbar.ivHistory)
                } else {
                    AppHelpers.visible(toolbar.ivHistory)
                }
            }
        }
        if (!isFromIntent) {
            // Loaded only when the repository holds no interstitial yet, so the Loading branch can
            // find one already preloaded.
            if (viewModel.adRepository.textOnClickInterstitialAd == null) {
                loadInterstitialAd(
                    this@TextActivity,
                    viewModel.preferences.get("", "Translate_Btn_Int_H"),
                    viewModel.adRepository.remoteConfig.Translate_Btn_Int_H.show,
                    "text",
                    viewModel.preferences.get(false, "isBillingRequire"),
                    {
                        isAdLoaded = true
                    },
                    null,
                )
            }
            // Preloads the interstitial tied to the history screen, only when the view model has
            // none.
            if (viewModel.getTextHistoryInt() == null) {
                loadInterstitialAd(
                    this@TextActivity,
                    viewModel.preferences.get("", "Text_Backpress_Int_H"),
                    viewModel.adRepository.remoteConfig.Text_Backpress_Int_H.show,
                    "history",
                    viewModel.preferences.get(false, "isBillingRequire"),
                    {
                    },
                    null,
                )
            }
            // The banner view arrives in the callback and is kept for pause, resume and destroy.
            loadBannerAd(
                this@TextActivity,
                viewModel.preferences.get("", "Text_Banner_H"),
                "text",
                viewModel.adRepository.remoteConfig.Text_Banner_H.show,
                viewModel.preferences.get(false, "isBillingRequire"),
            ) {
                adView = it
            }
        }
    }

    /**
     * Logs the screen event, resets the ad counters and the repository's shown flag, and, when
     * both extras are present, shows the supplied pair instead of an editable form.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.TEXT_SCREEN)
        translateClickCount = 0
        showTranslateAd = false
        viewModel.adRepository.textInterstitialShowed = false
        inputText = intent.extras?.getString("inputText") ?: ""
        outputText = intent.extras?.getString("outputText") ?: ""

        // Both extras must be non-empty: an input of "hi" with an empty output leaves the screen
        // editable with no result shown.
        if (inputText?.isNotEmpty() == true && outputText?.isNotEmpty() == true) {
            isFromIntent = true
            lifecycleScope.launch {
                AppHelpers.hideKeyboard(this@TextActivity)
                binding.etInput.setText(inputText.toString())
                binding.etInput.setText(inputText.toString())
                binding.tvOutputText.text = outputText
                // Editing and all language controls are disabled so the displayed pair cannot
                // drift from the text it belongs to.
                binding.etInput.isClickable = false
                binding.etInput.isEnabled = false
                binding.etInput.isFocusable = false
                binding.toolbar.ivSwap.isEnabled = false
                binding.toolbar.tvStartLanguage.isEnabled = false
                binding.toolbar.tvEndLanguage.isEnabled = false
                binding.toolbar.ivSwap.isEnabled = false
                // onResume runs after this point, so the stored pair is read here for the label
                // and the history entry.
                startLanguageIndex = viewModel.preferences.get(21, "START_LANGUAGE")
                endLanguageIndex = viewModel.preferences.get(88, "END_LANGUAGE")
                // outputText is non-null here because it was checked non-empty above.
                showTranslationResult(this@TextActivity, binding, outputText!!, endLanguageIndex)

                insertHistory(this@TextActivity, outputText!!)
            }
        }
    }

    /**
     * Puts the screen back to its input-only state. It also resets the repository's shown flag,
     * stops speech, hides the native ad and shows the banner again.
     */
    fun showIdleState(binding: ActivityTextBinding) {
        viewModel.adRepository.textInterstitialShowed = false
        binding.tvTranslateText.isEnabled = true
        binding.tvTranslateText.isClickable = true
        binding.tvTranslateText.isFocusable = true
        binding.tvTranslateText.setBackgroundResource(R.drawable.bg_text_button)
        AppHelpers.visible(binding.tvTranslateText)
        AppHelpers.gone(binding.tvOutputLanguage)
        AppHelpers.gone(binding.ivOutputFlag)
        AppHelpers.gone(binding.outputLy)
        // Invisible rather than gone, so the button keeps its layout space.
        AppHelpers.invisible(binding.ivTranslate)
        if (isSpeaking) viewModel.tts.stopSpeaking()
        AppHelpers.gone(binding.nativeAdLayout.nativeAdContainer)
        AppHelpers.visible(binding.bannerContainer)
    }

    /**
     * Mode 1 picks the source language and Mode 2 the target. The picker writes the matching
     * preference, and onResume picks it up.
     */
    private fun startLanguageChooser() {
        val intent = Intent(this, SelectLanguageActivity::class.java)
        intent.putExtra("Mode", 1)
        startActivity(intent)
    }

    private fun endLanguageChooser() {
        val intent = Intent(this, SelectLanguageActivity::class.java)
        intent.putExtra("Mode", 2)
        startActivity(intent)
    }

    /**
     * Swaps the two stored indexes, then reads them back into the fields and labels. For example,
     * start 21 and end 88 become start 88 and end 21. lastStartLanguageIndex and
     * lastEndLanguageIndex are left unchanged, so the next onResume treats the swap as a change
     * and retranslates if a result is showing.
     */
    fun swapLanguages(binding: ActivityTextBinding) {
        // Swap selected languages
        val start = viewModel.preferences.get(21, "START_LANGUAGE")
        val end = viewModel.preferences.get(88, "END_LANGUAGE")
        viewModel.preferences.put(end, "START_LANGUAGE")
        viewModel.preferences.put(start, "END_LANGUAGE")
        startLanguageIndex = viewModel.preferences.get(21, "START_LANGUAGE")
        binding.toolbar.tvStartLanguage.text = LanguageNames.getLangNamesForSimple()[startLanguageIndex].name
        endLanguageIndex = viewModel.preferences.get(88, "END_LANGUAGE")
        binding.toolbar.tvEndLanguage.text = LanguageNames.getLangNamesForSimple()[endLanguageIndex].name
    }

    /**
     * Passes the current input, the current output text and a source-screen tag to the history
     * screen.
     */
    private fun openHistory() {
        AppHelpers.hideKeyboard(this)
        val input = binding.etInput.text.toString().trim()
        startActivity(
            Intent(this@TextActivity, HistoryActivity::class.java).apply {
                putExtra("inputText", input)
                putExtra("outputText", binding.tvOutputText.text.toString())
                putExtra("fromScreen", "Text_Screen")
            },
        )
    }

    /**
     * Requests the translate interstitial and arms an 8-second timer. The second callback ends the
     * wait and shows any held Success. The timer calls onTimeout only if no load was reported and
     * the wait is still on. Example: the ad loads after 3 s, isAdLoaded becomes true, and the 8 s
     * check does nothing.
     */
    private fun loadAdWithTimeout(
        binding: ActivityTextBinding,
        onTimeout: () -> Unit,
    ) {
        // Reset so a load or timeout left over from an earlier click does not decide this wait.
        isAdLoaded = false
        isAdTimedOut = false
        loadInterstitialAd(
            this,
            viewModel.preferences.get("", "Translate_Btn_Int_H"),
            viewModel.adRepository.remoteConfig.Translate_Btn_Int_H.show,
            "text",
            viewModel.preferences.get(false, "isBillingRequire"),
            {
                isAdLoaded = true
            },
            {
                isWaitingForAd = false
                (uiState as? UiState.Success)?.let {
                    handleSuccess(binding, it.data.toString())
                }
            },
        )
        // The previous timer is cancelled so only one timeout can end the wait.
        timeoutJob?.cancel()
        // Stop waiting for the interstitial after 8 seconds
        timeoutJob =
            lifecycleScope.launch(Dispatchers.Main) {
                delay(8000L)
                if (!isAdLoaded && isWaitingForAd) {
                    isAdTimedOut = true
                    onTimeout()
                }
            }
    }

    /**
     * Speaks the trimmed input in the source language. The network flag is taken at call time.
     */
    private fun speakInput() {
        isSpeaking = true
        viewModel.speak(
            this,
            AppHelpers.isNetworkAvailable(this),
            startLanguageIndex,
            binding.etInput.text.toString().trim(),
        ) {
            isSpeaking = false
        }
    }

    /**
     * The output button stays disabled until speech finishes, which blocks overlapping playback of
     * the translation.
     */
    private fun speakTranslated(binding: ActivityTextBinding) {
        lifecycleScope.launch {
            binding.ivSpeakOutput.isClickable = false
            binding.ivSpeakOutput.isEnabled = false
            binding.ivSpeakOutput.isFocusable = false
            isSpeaking = true
            viewModel.speak(
                this@TextActivity,
                AppHelpers.isNetworkAvailable(this@TextActivity),
                endLanguageIndex,
                binding.tvOutputText.text.toString().trim(),
            ) {
                isSpeaking = false
                binding.ivSpeakOutput.isClickable = true
                binding.ivSpeakOutput.isEnabled = true
                binding.ivSpeakOutput.isFocusable = true
            }
        }
    }

    /**
     * Fills the output text and the languageIndex entry's name and flag, then swaps the translate
     * button for the output panel.
     */
    private fun showTranslationResult(
        activity: TextActivity,
        binding: ActivityTextBinding,
        outputText: String?,
        languageIndex: Int,
    ) {
        binding.tvOutputText.text = outputText
        val langName =
            LanguageNames
                .getLangNamesForSimple()[languageIndex]
                .name
        binding.tvOutputLanguage.text = langName
        val langImage =
            LanguageNames
                .getLangNamesForSimple()[languageIndex]
                .images
        binding.ivOutputFlag.setImageResource(langImage)
        AppHelpers.visible(binding.outputLy)
        AppHelpers.gone(binding.tvTranslateText)
        AppHelpers.visible(binding.tvOutputLanguage)
        AppHelpers.visible(binding.ivOutputFlag)
    }

    /**
     * The display step for the ad-gated button. It runs in a new coroutine so it can await the
     * history insert, and it is reached from the Success branch or from whichever ad callback ends
     * the wait.
     */
    private fun handleSuccess(
        binding: ActivityTextBinding,
        outputText: String
    ) {
        println("translationResult -> handleSuccess $outputText")
        lifecycleScope.launch {
            // The native ad is shown only once a load callback or the cache marked it ready.
            if (isNativeAdReady) {
                populateNativeAd(
                    viewModel.getTextNative() as NativeAd,
                    binding.nativeAdLayout
                )
                AppHelpers.visible(
                    binding.nativeAdLayout.nativeAdContainer
                )
            }
            AppHelpers.gone(binding.loadingAnimation)
            binding.loadingAnimation.cancelAnimation()
            try {
                window.setSoftInputMode(
                    WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.outputLoadingAnimation.cancelAnimation()
            AppHelpers.gone(binding.outputLoadingAnimation)
            // The banner is hidden while a result is shown; showIdleState brings it back.
            AppHelpers.gone(binding.bannerContainer)
            binding.etInput.clearFocus()
            // The target label comes from endLanguageIndex, which onResume and swapLanguages keep
            // current, not from the preference read at click time.
            showTranslationResult(
                this@TextActivity,
                binding,
                outputText,
                endLanguageIndex
            )
            // The history entry is written on every displayed result of this path, after the view
            // is updated.
            insertHistory(
                this@TextActivity,
                outputText
            )
        }
    }

    /**
     * Hides the keyboard, then shows a toast only when offline.
     */
    private fun openSettings() {
        // Open Settings screen
        AppHelpers.hideKeyboard(this, binding.etInput)
        if (!AppHelpers.isNetworkAvailable(this)) {
            AppHelpers.showToast(this, "Please connect Internet")
        } else {
            // SettingsActivity: the program has no settings screen, so the button stays hidden (layout).
        }
    }

    /**
     * Releases the ad views and cancels all jobs. The try block lets super.onDestroy run even if a
     * release step throws.
     */
    override fun onDestroy() {
        try {
            adView?.destroy()

            nativeAd?.destroy()

            // Clearing the cached native ad makes the next Loading state on a new instance request
            // a fresh one.
            viewModel.setTextNative(null)

            timeoutJob?.cancel()
            translationJob?.cancel()
            historyJob?.cancel()
        } catch (e: Exception) {
            // Ignore to avoid crash
        }
        super.onDestroy()
    }
}
