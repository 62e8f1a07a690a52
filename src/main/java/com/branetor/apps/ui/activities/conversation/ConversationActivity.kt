/*
 * Runs a two-sided spoken translation screen. Each side's mic button launches the platform speech
 * recognizer in that side's language, and the first recognized phrase goes through the view
 * model's translate flow. The result is then stored as a ConversationEntity in the local database.
 * The list on screen is not appended to directly: submitList collects the DAO's getAllData flow,
 * so every insert re-emits the table and refreshes the adapter. The language indices live in the
 * preference store and are read again in onResume and proceedTranslation, while
 * translationDirection is activity state set by the mic and swap buttons.
 */
package com.branetor.apps.ui.activities.conversation

import kotlinx.coroutines.Job
import com.branetor.apps.ui.adapters.ConversationAdapter
import ads.BannerAds
import ads.InterstitialAds
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.R
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.localDb.entity.ConversationEntity
import com.branetor.apps.databinding.ActivityConversationBinding
import com.branetor.apps.ui.activities.language.SelectLanguageActivity
import com.branetor.apps.core.constants.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.LanguageNames
import utils.WindowUtils
import com.branetor.apps.ui.viewModels.ConversationViewModel

/**
 * The superclass is the Hilt-generated base, which receives the view-binding inflate function that
 * provides binding to the overridden hooks below.
 */
@AndroidEntryPoint(BaseActivity::class)
class ConversationActivity :
    Hilt_ConversationActivity(ActivityConversationBinding::inflate) {


    companion object {
        const val dummy = 0
    }

    lateinit var job: Job

    /**
     * Index into LanguageNames.getLangNamesForSimple(); 21 and 88 are also the fallbacks that
     * onResume writes to preferences when nothing is stored.
     */
    var startLanguage = 21
    var endLanguage = 88

    // 1: translate from the start language to the end language, otherwise the reverse
    var translationDirection = 1

    val viewModel: ConversationViewModel by viewModels()

    /**
     * Reused as the adapter's list: it is cleared and refilled on each database emission, then
     * handed to submitList again.
     */
    private val conversationList = arrayListOf<Any>()

    private val adapter by lazy {
        ConversationAdapter()
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity is started. Only the first recognition candidate is used; a cancelled
     * result or empty text is dropped without translating.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                if (!result.isNullOrEmpty()) {
                    proceedTranslation(result, binding)
                }
            }
        }

    /**
     * Each view maps to a numeric type handled in clickListener: 1 and 2 start recognition for the
     * start and end side, 3 and 4 open language selection, and 5 flips translationDirection.
     */
    override fun ActivityConversationBinding.bindListeners() {
        AppHelpers.setSafeClickListener(ivStartMic) { clickListener(1) }
        AppHelpers.setSafeClickListener(ivEndMic) { clickListener(2) }
        AppHelpers.setSafeClickListener(tvStartLanguage) { clickListener(3) }
        AppHelpers.setSafeClickListener(tvEndLanguage) { clickListener(4) }
        AppHelpers.setSafeClickListener(ivSwap) { clickListener(5) }

        AppHelpers.addBackPressedCallback(this@ConversationActivity) {
            finish()
        }
    }

    override fun ActivityConversationBinding.setupViews() {
        // The interstitial is attempted only while the view model holds no conversationInt. The ad
        // id comes from preferences with an empty default, and the billing flag is passed through
        // to the ad call.
        if (viewModel.conversationInt == null){
            val adId = viewModel.preferenceStore.get("", "Conversation_backpress_Int_H")
            val show = viewModel.adRepository.remoteConfig.Conversation_backpress_Int_H.show
            InterstitialAds.showInterstitial(
                this@ConversationActivity, adId, show, "conversation",
                viewModel.preferenceStore.get(false, "isBillingRequire"), {}, null
            )
        }
        rvConversation.apply {
            layoutManager = LinearLayoutManager(this@ConversationActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@ConversationActivity.adapter
        }
        conversationList.clear()
        rvConversation.adapter = adapter

        // Starts the database collection that drives the list for as long as lifecycleScope is
        // active.
        submitList(this)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowSettings(this@ConversationActivity, 35, 2)
        AppHelpers.logEvent(this@ConversationActivity, Event.CONVERSATION_SCREEN)
        val adId = viewModel.preferenceStore.get("", "Conversation_Banner_H")
        val show = viewModel.adRepository.remoteConfig.Conversation_Banner_H.show
        BannerAds.load(
            this@ConversationActivity, adId, "text", show,
            viewModel.preferenceStore.get(false, "isBillingRequire")
        ) {}
    }

    override fun onResume() {
        super.onResume()
        // The values are read again on every resume, so a choice made in SelectLanguageActivity shows up
        // when the user returns. -1 means nothing is stored yet.
        startLanguage = viewModel.preferenceStore.get(-1, "START_LANGUAGE")

        if (startLanguage == -1) {
            viewModel.preferenceStore.put(21, "START_LANGUAGE")
            startLanguage = 21
        }


        // The stored index is used unchecked to index the language list, so any value saved under
        // START_LANGUAGE must be within its bounds; the same holds for END_LANGUAGE below.
        binding.tvStartLanguage.text = LanguageNames.getLangNamesForSimple()[startLanguage].name

        endLanguage = viewModel.preferenceStore.get(-1, "END_LANGUAGE")

        if (endLanguage == -1) {
            viewModel.preferenceStore.put(88, "END_LANGUAGE")
            endLanguage = 88
        }

        binding.tvEndLanguage.text = LanguageNames.getLangNamesForSimple()[endLanguage].name
    }

    /**
     * Every emission of getAllData is wrapped in UiState.Success. For example, after the first
     * insert the DAO emits one row, the swap icon becomes visible and the adapter receives a
     * one-item list. A null or empty table hides the swap icon and submits an empty list instead.
     */
    private fun submitList(binding: ActivityConversationBinding) {
        lifecycleScope.launch {
            viewModel.dataRepository.conversationDao.getAllData().map { UiState.Success(it) }.collect {
                when (it) {
                    is UiState.Success -> {

                        if (it.data.isNullOrEmpty()) {
                            conversationList.clear()
                            adapter.submitList(conversationList)
                            AppHelpers.gone(binding.ivSwap)
                            return@collect
                        }
                        binding.ivSwap.visibility = View.VISIBLE
                        conversationList.clear()
                        conversationList.addAll(it.data)
                        adapter.submitList(conversationList)

                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Types 1 and 2 set translationDirection before launching recognition, because
     * proceedTranslation reads that field later, when the result arrives, to pick source and
     * target.
     */
    private fun clickListener(type: Int) {
        when (type) {
            1 -> {
                translationDirection = 1
                startSpeechRecognition(1)
            }

            2 -> {
                translationDirection = 0
                startSpeechRecognition(0)
            }

            3 -> {
                //startLanguage
                startActivity(
                    Intent(this@ConversationActivity, SelectLanguageActivity::class.java)
                        .putExtra("Mode", Constants.interpretor_source)
                )
            }

            4 -> {
                startActivity(
                    Intent(this@ConversationActivity, SelectLanguageActivity::class.java)
                        .putExtra("Mode", Constants.interpretor_target)
                )
            }

            5 -> {
                // Only the direction flips between 1 and 0; the stored languages and both labels
                // stay unchanged.
                translationDirection = if (translationDirection == 1) 0 else 1
            }

            else -> dummy
        }
    }

    /**
     * A network connection is required; without one a toast is shown and nothing launches.
     * Direction 1 puts the start language's code in EXTRA_LANGUAGE, any other value the end
     * language's. ActivityNotFoundException means no installed activity handles
     * ACTION_RECOGNIZE_SPEECH, which is also reported as a toast.
     */
    fun startSpeechRecognition(direction: Int) {
        if(AppHelpers.isNetworkAvailable(this)) {
            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    LanguageNames.getLangNamesForSimple()[if (direction == 1) startLanguage else endLanguage].code
                )
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech")
            }
            try {
                speechLauncher.launch(speechIntent)
            } catch (e: ActivityNotFoundException) {
                val mString = getString(R.string.speech_recognizer_is_not_supported_on_your_app)
                AppHelpers.showToast(this, mString)
            }
        }else{
            val string = getString(R.string.no_internet_connection)
            AppHelpers.showToast(this, string)
        }
    }


    private fun proceedTranslation(text: String, binding: ActivityConversationBinding) {

        // Language indices are reread from preferences into locals that shadow the fields, using
        // the same 21 and 88 fallbacks but without writing them back. For example, with
        // translationDirection 0 the source code comes from endLanguage and the target code from
        // startLanguage.
        lifecycleScope.launch {
            var startLanguage: Int =
                viewModel.preferenceStore.get(-1, "START_LANGUAGE")
            if (startLanguage == -1) {
                startLanguage = 21
            }
            var endLanguage: Int =
                viewModel.preferenceStore.get(-1, "END_LANGUAGE")
            if (endLanguage == -1) {
                endLanguage = 88
            }
            val fromLangCode =
                LanguageNames.getLangNamesForSimple()[if (translationDirection == 1) startLanguage else endLanguage].code
            val toLangCode =
                LanguageNames.getLangNamesForSimple()[if (translationDirection == 1) endLanguage else startLanguage].code

            viewModel.translate(
                fromLangCode,
                toLangCode,
                text.trim(),
            ).collect { state ->
                withContext(Dispatchers.Main) {
                    when (state) {
                        is UiState.Loading -> {
                            println("translationResult -> Loading State")

                        }

                        is UiState.Success -> {
                            println("translationResult -> Success State ${state.data}")
                            // The loading views are hidden only on Success; the Loading and Error
                            // branches just log.
                            binding.lottieLoading.cancelAnimation()
                            AppHelpers.gone(binding.lottieLoading)
                            AppHelpers.gone(binding.loadingLayout)

                            // The trimmed input and the result's string form are stored. The new
                            // row reaches the list through the getAllData collection rather than
                            // being added here.
                            insertConversation(text.trim(), state.data.toString())
                        }

                        is UiState.Error -> {
                            println("translationResult -> Error State ${state.message}")
                        }
                    }
                }

            }
        }
    }



    /**
     * The DAO insert runs on Dispatchers.IO. Language codes, names and indices come from the
     * activity fields set in onResume, not from the locals in proceedTranslation, while
     * translationDirection records which way the text went. createdAt stores the date formatted as
     * MM-dd-yyyy alongside the raw millis kept in time.
     */
    private suspend fun insertConversation(
        text: String,
        result: String
    ) {
        withContext(Dispatchers.IO) {
            val conversationEntity = ConversationEntity(
                time = System.currentTimeMillis(),
                from = text,
                to = result,
                fromLangCode = LanguageNames.getLangNamesForSimple()[startLanguage].code,
                toLangCode = LanguageNames.getLangNamesForSimple()[endLanguage].code,
                startLanguage = startLanguage,
                endLanguage = endLanguage,
                startLanguageName = LanguageNames.getLangNamesForSimple()[startLanguage].name,
                endLanguageName = LanguageNames.getLangNamesForSimple()[endLanguage].name,
                translationDirection = translationDirection,
                createdAt = AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy")
            )
            viewModel.dataRepository.conversationDao.insert(
                conversationEntity
            )
        }
    }
}
