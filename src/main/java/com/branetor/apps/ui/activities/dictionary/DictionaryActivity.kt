/*
 * Runs a dictionary lookup screen: the user types or dictates a word, a search sends it through
 * DictionaryViewModel.query, and the streamed UiState values drive a loading animation, an
 * optional interstitial ad and finally showResult, which splits the reply into labeled sections,
 * fills the result views and saves a DictionaryEntity. Started with a DICTIONARY_MODEL extra, the
 * same screen instead shows a saved entry read-only. The shared fields waitingForAd, resultReady,
 * uiState, adCompleted and adTimedOut decide whether the Success branch or an ad callback shows
 * the result, so that it appears after the ad rather than under it. languageId comes from
 * preferences in onResume, can be replaced by the DictionaryHistoryActivity result, and is stored
 * with each saved entry.
 */
package com.branetor.apps.ui.activities.dictionary

import ads.BannerAds
import ads.InterstitialAds
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.branetor.apps.ui.activities.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.R
import com.branetor.apps.core.constants.Constants
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.data.model.DictionaryModel
import com.branetor.apps.databinding.ActivityDictionaryBinding
import com.branetor.apps.ui.viewModels.DictionaryViewModel
import utils.WindowUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.LanguageNames
import utils.AdLoader
import com.branetor.apps.core.utills.AppHelpers
import utils.AppRate
import utils.Tools
import utils.addOnBackPressedCallback
import utils.clickListener
import utils.gone
import utils.isNetworkAvailable
import utils.visible

/**
 * Hilt entry point; the binding inflater passed to the superclass supplies the binding used by
 * every method here.
 */
@AndroidEntryPoint(BaseActivity::class)
class DictionaryActivity : Hilt_DictionaryActivity(ActivityDictionaryBinding::inflate ) {

    /**
     * The view model supplies preferences, adRepository, speech, dictionaryRepository and query,
     * which are all used below.
     */
    private val viewModel: DictionaryViewModel by viewModels()

    /**
     * Holds the result sections joined into one string, used by copy, share, speech and saving; it
     * is set by showResult or by a saved model in setupViews.
     */
    private  var finalText: String? = null
    private var job: Job? = null
    /**
     * True from the start of a search until an ad callback or skip clears it; while true, the
     * Success branch does not show the result itself.
     */
    private var waitingForAd = false
   /**
    * Set when the fallback-loaded interstitial reports completion; the 8 second timer reads it to
    * decide whether to show the result itself.
    */
   private  var adCompleted=false
    /**
     * Set when the 8 second timer fires first, so an ad that loads afterwards is ignored in its
     * MainHandler.
     */
    private  var adTimedOut = false
    /**
     * The previous timer is cancelled before a new one starts, so only the latest search's timeout
     * can fire.
     */
    private var adTimeoutJob: Job? = null
    /**
     * Latest emission from the query flow; ad callbacks read it later to find Success data that
     * arrived while the ad was up.
     */
    private var uiState: UiState<*>? = null
    /**
     * Index into LanguageNames.langNamesForSimple; onResume replaces it before the screen is
     * shown.
     */
    private var languageId = 21
    /**
     * False only while a search waits on the ad path; showResult sets it to true, so an ad
     * callback cannot show the same result again.
     */
    private var resultReady = true


    /**
     * Launches DictionaryHistoryActivity; only a RESULT_OK result carrying data changes the
     * language.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // This replaces the language with the one returned from DictionaryHistoryActivity, using
                // DEFAULT_VALUE (0) when no "key" extra is present. The index must be valid for
                // langNamesForSimple, or indexing throws.
                languageId = intent!!.getIntExtra( /* name = */ "key", /* defaultValue = */
                    DEFAULT_VALUE
                )
                // The label and flag are refreshed from the same entry so they stay in step with
                // languageId.
                binding.languageName.text = LanguageNames.langNamesForSimple[languageId].name
                binding.languageImage.setImageResource(LanguageNames.langNamesForSimple[languageId].images)

            }
        }
    }

    /**
     * Prints any exception thrown in the search coroutine instead of passing it to the default
     * handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    override fun onDestroy() {
        try {
            job?.cancel()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the screen leaves the foreground, so audio does not keep playing
        // behind another screen.
        viewModel.speech.stopSpeaking()
    }

    /** The mic's recognized text, started with the request-code API, fills the input. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only the request code used by the mic button; the first recognition result fills
        // the input and the cursor moves to its end.
        if (requestCode == Constants.DefaultValues.REQUEST_CODE_SPEECH && resultCode == RESULT_OK) {
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                binding.inputEditText.setText(it)
                binding.inputEditText.setSelection(it.length)
            }
        }
    }

    override fun onResume() {
        super.onResume()
         // The stored start language replaces any languageId chosen in DictionaryHistoryActivity when this
         // screen resumes. When nothing is stored yet, -1 is read, and 21 is saved and used.
         languageId =
            viewModel.preferences.get(-1, "START_LANGUAGE")
        if (languageId == -1) {
            viewModel.preferences.put(21, "START_LANGUAGE")
            languageId = 21
        }

        // Redraws the label from the index just settled, whether it came from storage or from the
        // default 21.
        binding.languageName.text = LanguageNames.langNamesForSimple[languageId].name
        binding.languageImage.setImageResource(LanguageNames.langNamesForSimple[languageId].images)
    }

    /**
     * Wires every control. The toolbar back button and the system back callback share one reset
     * path, chosen by whether searchButton is visible.
     */
    override fun ActivityDictionaryBinding.bindListeners(): Unit = with(binding) {
        inputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Empty text hides the clear button and result and shows the mic. Non-empty text
                // enables search; disabling it again is left to the clear button.
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (text.isNullOrEmpty()) {
                        clearButton.gone()
                        micButton.visible()
                        resultContainer.gone()
                    } else {
                        clearButton.visible()
                        micButton.gone()
                        searchButton.isEnabled = true
                    }
                }


            },
        )

        backButton.clickListener {
            // searchButton is hidden by showResult and in saved-entry mode, so a visible button
            // means no result is shown and back closes the screen. Otherwise back returns to an
            // editable, empty input with the keyboard up.
            if (binding.searchButton.isVisible) {
                finish()
            } else {
                resultContainer.gone()
                inputEditText.isFocusable = true
                inputEditText.isClickable = true
                // performClick runs the clear listener, which shows the search button again but
                // disabled until text is typed.
                clearButton.performClick()
                micButton.visible()
                inputEditText.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        micButton.clickListener {
            // Speech input is offered only online. runCatching turns a failure to start the
            // recognizer, such as no activity handling the intent, into a toast.
            if (isNetworkAvailable()) {
                runCatching {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        putExtra(RecognizerIntent.EXTRA_PROMPT, Constants.DefaultValues.SPEAK_NOW)
                    }
                    startActivityForResult(intent, Constants.DefaultValues.REQUEST_CODE_SPEECH)
                }.onFailure {
                    Toast.makeText(this@DictionaryActivity, getString(R.string.speakNotSupported), Toast.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(root, "Internet not working", Snackbar.LENGTH_SHORT).show()
            }
        }


   // Offline, tapping history does nothing.
   historyButton.clickListener {
           if (isNetworkAvailable()) {
                       // The interstitial is tied to the KEY_RATING preference. When it is false,
                       // DictionaryHistoryActivity opens directly.
                       if (viewModel.preferences.get(false, Constants.DefaultValues.KEY_RATING)) {

                           // The ad callback and onSkip both open history, so the history screen
                           // opens whether or not the ad appears.
                           InterstitialAds.show(
                              context = this@DictionaryActivity,
                               ad = viewModel.adRepository.dictionaryBackPressedInterstitialAd  ,
                               callback = {
                                   Intent(this@DictionaryActivity, DictionaryHistoryActivity::class.java).let {
                                       activityLauncher.launch(it)
                                   }
                               },
                               onSkip =  {
                                   Intent(this@DictionaryActivity, DictionaryHistoryActivity::class.java).let {
                                       activityLauncher.launch(it)
                                   }
                               }

                               )

                       }
                       else {
                           Intent(this@DictionaryActivity, DictionaryHistoryActivity::class.java).let {
                               activityLauncher.launch(it)
                           }
                       }
                   }
        }

        // Returns the screen to its empty input state. Clearing waitingForAd means a Success still
        // arriving from an earlier search is shown directly by getResults.
        clearButton.clickListener {
            clearButton.gone()
            inputEditText.text?.clear()
            micButton.visible()
            searchButton.visible(); searchButton.isEnabled = false
            resultContainer.gone()
            waitingForAd = false
            loadingAnimation.gone()
            }

              searchButton.clickListener {
        if (isNetworkAvailable()) {
                // With a result on screen the button starts over by clearing and refocusing the
                // input. Otherwise it needs non-blank text: input of only spaces trims to "" and
                // nothing happens.
                if (resultContainer.isVisible) {
                    clearButton.performClick()
                    inputEditText.requestFocus()
                } else {
                    if (inputEditText.text.toString().trim().isNotEmpty()) {
                        // Set before the flow starts, so a Success cannot show the result until
                        // the ad path clears this flag.
                        waitingForAd = true
                        getResults(binding)
                    }
                }
            } else {
                Toast.makeText(this@DictionaryActivity,"Internet not working", Toast.LENGTH_SHORT).show()
            }
        }

        speakButton.clickListener {
            if (isNetworkAvailable()) {
                        // Speaks finalText, so there is something to read only after a result or
                        // saved entry has been shown.
                        speakTranslated(binding)
                    } else {
                        Snackbar.make(speakButton, "Internet not working!", Snackbar.LENGTH_SHORT).show()
                    }

        }

        copyButton.clickListener {
            // Copies the joined sections, not only the visible fields.
            Tools.copyText(this@DictionaryActivity, binding.root, finalText.toString())
        }

        shareButton.clickListener {
            Tools.share(this@DictionaryActivity, finalText.toString())
        }

        // System back follows the same visible-searchButton test as the toolbar back button. When
        // closing, it may show the back-press interstitial and then the rating dialog before
        // finishing.
        addOnBackPressedCallback {
            if (binding.searchButton.isVisible) {
                        if (viewModel.preferences.get(
                                false,
                                Constants.DefaultValues.KEY_RATING
                            )
                        ) {

                            InterstitialAds.show(
                                context = this@DictionaryActivity,
                                ad = viewModel.adRepository.dictionaryBackPressedInterstitialAd,
                                callback = {
                                    if (isNetworkAvailable()) {

                                        // The rating dialog is shown only online. If the user
                                        // allows it, the store listing opens; finish runs after
                                        // the dialog answer in both cases.
                                        AppRate.showNativeRateDialog(this@DictionaryActivity, viewModel.preferences)  { allow, name ->
                                                    if (allow) {
                                                        val appPackageName = packageName
                                                        lifecycleScope.launch(Dispatchers.Main) {
                                                            try {
                                                                // The market URI is tried first; an
                                                                // ActivityNotFoundException switches to the https
                                                                // listing URL.
                                                                startActivity(
                                                                    Intent(
                                                                        Intent.ACTION_VIEW,
                                                                        ("market://details?id=$appPackageName").toUri(),
                                                                    ).setPackage("com.android.vending"),
                                                                )
                                                            } catch (_: android.content.ActivityNotFoundException) {
                                                                startActivity(
                                                                    Intent(
                                                                        Intent.ACTION_VIEW,
                                                                        ("https://play.google.com/store/apps/details?id=$appPackageName").toUri(),
                                                                    ).setPackage("com.android.vending"),
                                                                )
                                                            }
                                                        }
                                                    }
                                                    finish()
                                                }

                                    } else {
                                        finish()
                                    }
                                },
                                onSkip =  {
                                    finish()
                                }

                                )

                        }
                        else{
                            finish()
                        }
            } else {
                // The same reset as the toolbar back button, used when a result is on screen.
                resultContainer.gone()
                inputEditText.isFocusable = true
                inputEditText.isClickable = true
                clearButton.performClick()
                micButton.visible()
                inputEditText.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Chooses between showing a saved entry and starting a fresh search, then loads the banner and
     * interstitials and watches the history table.
     */
    override fun ActivityDictionaryBinding.setupViews(): Unit = with(binding) {

        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("DICTIONARY_MODEL", DictionaryModel::class.java)
        } else {
            intent.getParcelableExtra("DICTIONARY_MODEL")
        }
        // Saved-entry mode: the input is locked, search, mic, history and clear are hidden, and
        // the fields are filled from the model, not from a new query.
        if (data!=null) {
            inputEditText.isClickable = false
            inputEditText.isFocusable = false
            micButton.gone()
            searchButton.gone()
            resultContainer.visible()
            historyButton.gone()
            clearButton.gone()
            // The language shown here comes from the saved model's inputLanguage, not from
            // languageId.
            binding.languageName.text = LanguageNames.langNamesForSimple[data.inputLanguage].name
            binding.languageImage.setImageResource(
                LanguageNames.langNamesForSimple[data.inputLanguage].images)

            binding.inputEditText.setText(data.inputText)
            finalText = data.finalText
            binding.adjectiveText.text = data.adjective
            binding.pronunciationText.text = data.pronunciation
            binding.synonymsText.text = data.synonyms
            binding.relatedText.text = data.relatedWork

        } else {
            inputEditText.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        // The ad unit id comes from the "Dictionary_Banner" preference and the show flag from
        // remote config; if the banner fails, its view is hidden.
        BannerAds.load(
            context = this@DictionaryActivity,
            adUnitId = viewModel.preferences.get(
                "",
                "Dictionary_Banner"
            ),
            screenName = "dictionary",
            show = viewModel.adRepository.remoteConfig.Dictionary_Banner.show,
            isPurchased = viewModel.preferences.get(false, "isBillingRequire"),
            onAdFailed = { bannerView.gone() }
        )

        // Preloads the on-click interstitial into adRepository, where getResults checks for it
        // before falling back to loading one on demand.
        InterstitialAds.load(
            context = this@DictionaryActivity,
            adId = viewModel.preferences.get("",  "Dictionary_Int"),
            show = viewModel.adRepository.remoteConfig.Dictionary_Int.show,
            forWhat = "onClick",
            isPurchased = viewModel.preferences.get(
                false,
                "isBillingRequire"
            ),
            mainHandler =InterstitialAds.MainHandler{ ad , name ->viewModel.adRepository.dictionaryOnClickInterstitialAd = ad} ,null
        )

        // Loads the back-press interstitial only when the view model has none, and stores it for
        // the history button and system back.
        if (viewModel.dictionaryInt == null) {
            InterstitialAds.load(
                context = this@DictionaryActivity,
                adId = viewModel.preferences.get(
                    "",
                     "Dictionary_backpress_Int"
                ),
                show = viewModel.adRepository.remoteConfig.Dictionary_backpress_Int.show,
                forWhat = "history",
                isPurchased = viewModel.preferences.get(
                    false,
                    "isBillingRequire"
                ),
                mainHandler = InterstitialAds.MainHandler { ad,name ->
                    viewModel.adRepository.dictionaryBackPressedInterstitialAd = ad
                } ,null
            )
        }

        // The history button is visible only while at least one saved entry exists, and it updates
        // as entries are inserted.
        lifecycleScope.launch {
            viewModel.dictionaryRepository.getAllLiveData().collect {
                historyButton.isVisible = it.isNotEmpty()
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowSettings(this, 35, 2)
        logEvent(this, Event.DICTIONARY_SCREEN)
        // Resets the shown flag each time the screen is created.
        viewModel.adRepository.dictionaryInterstitialShowed = false
    }

    // Returns the first line of the text that follows "label:" up to the next "word:" line, trimmed
    private fun extractSection(text: String, label: String): String {
        // Example: for "Adjective: big, large\nmore\nSynonyms: huge" with label Adjective, the
        // lazy group stops before "\nSynonyms:" and captures "big, large\nmore"; the return keeps
        // "big, large". A missing label gives "".
        val match = Regex(label + ":\\s*([\\s\\S]*?)(?=(\\n\\w+:|$))").find(text)
        return match?.groups?.get(1)?.value?.lineSequence()?.firstOrNull()?.trim() ?: ""
    }

    /**
     * Collects the query flow. Loading starts the ad path, Success shows the result unless an ad
     * is pending, and Error re-enables search.
     */
    private fun getResults(binding: ActivityDictionaryBinding): Unit = with(binding) {
        lifecycleScope.launch(exceptionHandler) {

            // The model name comes from the "chatGpt" preference, and the trimmed input is sent.
            viewModel.query(
                aiModel = viewModel.preferences.get("", "chatGpt"),
                text = inputEditText.text.toString().trim(),
            ).collect { result ->
                withContext(Dispatchers.Main) {
                // Saved before branching, so ad callbacks that run later see the newest state.
                uiState = result

                if (result is UiState.Loading) {
                    searchButton.isEnabled = false
                    binding.loadingAnimation.playAnimation()
                    binding.loadingAnimation.visible()

                    // The ad path runs only when no result is on screen, so a Loading emission
                    // that arrives while a result is visible does not trigger another ad.
                    if (resultContainer.visibility != View.VISIBLE) {
                        waitingForAd = true
                        resultReady = false
                        AdLoader.show(this@DictionaryActivity)

                        // A preloaded ad is shown at once; without one, an ad is loaded now and
                        // raced against an 8 second timer.
                        if (viewModel.adRepository.dictionaryOnClickInterstitialAd!=null) {
                            try {
                                // Skips showing the ad when the activity is already finishing or
                                // destroyed.
                                if( ! isFinishing() && ! isDestroyed()) {
                                    InterstitialAds.show(
                                        context = this@DictionaryActivity,
                                        ad = viewModel.adRepository.dictionaryOnClickInterstitialAd  ,
                                        callback = {
                                            if (isNetworkAvailable()) {
                                                waitingForAd = false

                                                    (uiState as? UiState.Success<*>)?.let {
                                                        // The result is shown here only when resultReady is
                                                        // false. showResult sets it to true, and this file
                                                        // sets it back to false when a search starts.
                                                        if (!resultReady) {
                                                            showResult(binding, it.data.toString())
                                                        }
                                                    }

                                            } else {
                                                Snackbar.make(
                                                    binding.root,
                                                    "Internet not working!1",
                                                    Snackbar.LENGTH_SHORT
                                                ).show()
                                            }
                                        },
                                        onSkip =  { waitingForAd = false }
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Shared by the ad completion callback and the timeout, so whichever
                            // happens first can show a Success that is already stored.
                            val oncdismiss: () -> Unit = {
                                if (isNetworkAvailable()) {
                                    waitingForAd = false
                                         (uiState as? UiState.Success<*>)?.let {
                                                if (!resultReady) {
                                                    showResult(binding, it.data.toString())
                                                }
                                            }
                                } else {
                                    Snackbar.make(
                                        binding.root,
                                        "Internet not working!",
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }

                            // Reset for each search, so flags left over from an earlier ad cannot
                            // affect this race.
                            adCompleted = false
                            adTimedOut = false

                            InterstitialAds.load(
                                context = this@DictionaryActivity,
                                adId = viewModel.preferences.get("", "Dictionary_Int"),
                                show = viewModel.adRepository.remoteConfig.Dictionary_Int.show,
                                forWhat = "onClick",
                                isPurchased = viewModel.preferences.get(false, "isBillingRequire"),
                                mainHandler = InterstitialAds.MainHandler { ad,name ->
                                    if (adTimedOut) {
                                        // Treat this ad as skipped since it came too late
                                        return@MainHandler
                                    }
                                    viewModel.adRepository.chatInterstitialAd = ad
                                },
                                interstitialAdCallback = {
                                    adCompleted = true
                                    oncdismiss()
                                }
                            )

                            adTimeoutJob?.cancel()
                            // Example: with no ad completion within 8000 ms, adTimedOut becomes
                            // true and oncdismiss runs; an ad loading at 9 s is then dropped. If
                            // the ad completes at 5 s, adCompleted is true and the timer does
                            // nothing.
                            adTimeoutJob = lifecycleScope.launch(Dispatchers.Main) {
                                delay(8000)
                                if (!adCompleted) {
                                    adTimedOut = true
                                    oncdismiss()
                                }
                            }
                        }
                    }
                    println("ChatResult -> Loading State")
                } else if (result is UiState.Success) {
                    println("ChatResult -> Success State ${result.data}")
                    // While an ad is pending, the result is left in uiState for the ad callbacks
                    // to show.
                    if (!waitingForAd) {
                        showResult(binding, result.data.toString())
                    }
                } else if (result is UiState.Error) {
                    // Error stops the animation and allows another search.
                    searchButton.isEnabled = true
                    loadingAnimation.gone()
                    loadingAnimation.cancelAnimation()
                    println("ChatResult -> Error State ${result.message}")
                }
                }
            }
        }
    }

    /**
     * Marks the result as shown, hides search and loading, parses the four sections, fills the
     * views and saves the entry to the history table.
     */
    private fun showResult(binding: ActivityDictionaryBinding, text: String): Unit = with(binding) {
        resultReady = true
        clearButton.setImageResource(R.drawable.copy)
        searchButton.gone()
        loadingAnimation.gone()
        loadingAnimation.cancelAnimation()

        val adjective = extractSection(text, "Adjective")
        val synonyms = extractSection(text, "Synonyms")
        val pronunciation = extractSection(text, "Pronunciation")
        val relatedWords = extractSection(text, "Related Words")

        // Example: sections "big", "/big/", "large" and "size" give "Adjectives big Pronunciation
        // /big/ Synonyms large Related Words size".
        finalText = listOf("Adjectives ${adjective.trim()}", "Pronunciation ${pronunciation.trim()}",
            "Synonyms ${synonyms.trim()}").joinToString(" ") + " Related Words ${relatedWords.trim()}"

        binding.adjectiveText.text = adjective.trim()
        binding.synonymsText.text = synonyms.trim()
        binding.pronunciationText.text = pronunciation.trim()
        binding.relatedText.text = relatedWords.trim()

        resultContainer.visible()
        // finalText is captured on the main thread before the coroutine starts. The captured
        // value is non-null because it was assigned just above.
        val textToSave = finalText
        // The insert runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            // These view reads run on the main thread before the insert, which Room runs on its
            // own threads. They read TextView text, which was set just above.
            val input = inputEditText.text.toString()
            val adjectiveText = binding.adjectiveText.text.toString().trim()
            val pronunciationText = binding.pronunciationText.text.toString().trim()
            val synonymsText = binding.synonymsText.text.toString().trim()
            val relatedText = binding.relatedText.text.toString().trim()

            // Saves the current languageId with today's date formatted as MM-dd-yyyy.
            val dictionaryEntity = DictionaryEntity(
                inputLanguage = languageId,
                inputText = input, adjective = adjectiveText, pronunciation = pronunciationText,
                synonyms = synonymsText, relatedWork = relatedText, finalText = textToSave!!,
                date = AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy"))

            viewModel.dictionaryRepository.insertDictionary(dictionaryEntity)
        }
    }

    /**
     * The speak button stays disabled from the start of speech until the completion callback
     * enables it again, which blocks overlapping requests.
     */
    private fun speakTranslated(binding: ActivityDictionaryBinding) {
        lifecycleScope.launch {
            binding.speakButton.isClickable = false
            binding.speakButton.isEnabled = false
            viewModel.speech.speak(context = this@DictionaryActivity,
                isInternetAvailable = isNetworkAvailable(), 21,
                text = finalText.toString().trim(),
            ) {
                binding.speakButton.isClickable = true
                binding.speakButton.isEnabled = true
            }
        }
    }

    companion object {
        /**
         * Fallback language index used when the history result has no "key" extra.
         */
        const val DEFAULT_VALUE = 0
    }


}
