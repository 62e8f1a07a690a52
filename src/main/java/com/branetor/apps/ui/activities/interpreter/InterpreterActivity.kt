/*
 * Runs a two-way spoken translation screen. The mic button leads through the audio permission flow
 * to a speech recognizer in the active side's language. startTranslation takes a query, streams
 * its translation, shows query and result on opposite sides, speaks the result and stores a
 * history row. translationDirection picks the side, and the two language indices are reloaded from
 * preferences on every resume and before every translation. isSpeaking is shared state that holds
 * off copy, share and clear while speech plays; ads are set up on creation, speech stops on pause,
 * and the recognizer and jobs are released on destroy.
 */
package com.branetor.apps.ui.activities.interpreter

import ads.BannerAds
import ads.InterstitialAds
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.AdView
import com.branetor.apps.R
import com.branetor.apps.core.enums.Event
import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.localDb.entity.TranslationEntity
import com.branetor.apps.databinding.ActivityInterpreterBinding
import com.branetor.apps.ui.dialog.VoiceDialog
import com.branetor.apps.core.constants.Constants
import com.branetor.apps.ui.activities.language.SelectLanguageActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.LanguageNames
import com.branetor.apps.ui.activities.base.BaseActivity
import ui.SpeechListener
import com.branetor.apps.ui.viewModels.InterpreterViewModel

@AndroidEntryPoint(BaseActivity::class)
class InterpreterActivity :
    Hilt_InterpreterActivity(ActivityInterpreterBinding::inflate) {

    /**
     * Each job is cancelled before a new one replaces it, so only the latest query's translation
     * and the latest speech write to the views; both are also cancelled in onDestroy.
     */
    var translationJob: Job? = null
    var speakJob: Job? = null

    val viewModel: InterpreterViewModel by viewModels()

    /**
     * 0 translates from the source language to the target language; 1 translates the other way,
     * puts the query in the target text view and the result in the source one, and has the
     * recognizer listen in the target language.
     */
    var translationDirection = 0
    /**
     * True from the start of speech until speech reports Completed or Error, or until onPause
     * stops it; while true, copy, share and clear only show a wait message.
     */
    var isSpeaking = false
    var adView: AdView? = null

    /**
     * Positions in LanguageNames.getLangNamesForSimple(); 21 and 88 are the fallbacks used
     * whenever START_LANGUAGE or END_LANGUAGE reads back as -1.
     */
    var sourceLanguageIndex: Int = 21
    var targetLanguageIndex: Int = 88
    /**
     * Held so the current recognizer can be destroyed when a new one replaces it or when the
     * activity is destroyed.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Without a network it only shows a toast. Otherwise it builds a fresh recognizer, asks for
     * free-form recognition in the speechSupported value of the side being spoken (the target side
     * for direction 1), and hands results to a SpeechListener built with this activity and a new
     * VoiceDialog.
     */
    fun startSpeechRecognition() {
        if (AppHelpers.isNetworkAvailable(this)) {
            val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            // One recognizer at a time: the previous one is let go before this one listens.
            this.speechRecognizer?.destroy()
            this.speechRecognizer = speechRecognizer
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    if (translationDirection == 1) LanguageNames.getLangNamesForSimple()[targetLanguageIndex].speechSupported else LanguageNames.getLangNamesForSimple()[sourceLanguageIndex].speechSupported
                )
            }

            // VoiceDialog is configured through its static setters before the instance is created,
            // and its close callback is left empty.
            VoiceDialog.setRotate(translationDirection == 1)
            VoiceDialog.setCallback(object : VoiceDialogCallback {
                override fun onVoiceDialogCloseClick() {
                }
            })
            val voiceDialog = VoiceDialog()

            speechRecognizer.setRecognitionListener(SpeechListener(this, voiceDialog))
            speechRecognizer.startListening(intent)
        } else {
            AppHelpers.showToast(this, getString(R.string.NetworkError))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun ActivityInterpreterBinding.bindListeners() {
        // The mic always goes through the explanation dialog; its grant button requests
        // RECORD_AUDIO, and the permission launcher starts recognition once the request returns
        // true, which it does at once if permission was already granted.
        ivMic.onSafeClick {
            showPermissionDialog()
        }

        // Back removes the banner, reports result code 656 to the caller and closes the screen.
        handleBackPress(this@InterpreterActivity) {
            BannerAds.destroyAds(this@InterpreterActivity)
            setResult(656)
            finish()
        }

        // Both language buttons open SelectLanguageActivity with a Mode extra naming the side; its
        // result goes to startActivityLauncher, and the button labels are refreshed from
        // preferences when this screen resumes.
        btnSourceLanguage.onSafeClick {
            Intent(
                this@InterpreterActivity, SelectLanguageActivity::class.java
            ).apply {
                putExtra("Mode", Constants.interpretor_source)
            }.also {
                startActivityLauncher.launch(it)
            }


        }

        btnTargetLanguage.onSafeClick {
            Intent(
                this@InterpreterActivity, SelectLanguageActivity::class.java
            ).apply {
                putExtra("Mode", Constants.interpretor_target)
            }.also {
                startActivityLauncher.launch(it)
            }
        }

        ivCopy.onSafeClick {
            if (!isSpeaking) {
                // Copies only the source text view, whichever direction filled it.
                val clipboard = getSystemService(ClipboardManager::class.java)
                clipboard!!.setPrimaryClip(
                    ClipData.newPlainText("text", binding.tvSourceText.text.toString())
                )
            } else {
                AppHelpers.showToast(this@InterpreterActivity, getString(R.string.speaking_please_wait))
            }
        }
        ivShare.onSafeClick {
            if (!isSpeaking) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, binding.tvSourceText.text.toString())
                    type = "text/plain"
                }

                // Sharing also sends only the source text, through the system chooser.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            } else {
                AppHelpers.showToast(this@InterpreterActivity, getString(R.string.speaking_please_wait))
            }

        }
        ivClear.onSafeClick {
            if (!isSpeaking) {
                // Clearing empties both sides but leaves the speaker icons visible or hidden as
                // the last translation set them.
                binding.tvTargetText.text = ""
                binding.tvSourceText.text = ""
            } else {
                AppHelpers.showToast(this@InterpreterActivity, getString(R.string.speaking_please_wait))
            }
        }
    }


    /**
     * Logs the screen event, sets up ads, registers the resume-time refresh and then checks the
     * microphone permission once.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.INTERPRETER_SCREEN)

        // The banner's unit id is read from preferences with an empty default, and the banner view
        // is added to interpretorAd when its callback delivers it.
        BannerAds.showBanner(
            this,
            viewModel.preferenceStore.get("", "interpreterBanner"),
            "interpreter",
            viewModel.adRepository.remoteConfig.interpreterBanner.show,
            viewModel.preferenceStore.get(false, "isBillingRequire")
        ) { view ->
            binding.interpretorAd.addView(view)
        }

        // An interstitial is requested only when the repository holds none; the lambda passed to
        // it sets result 656 and finishes this screen, the same exit as the back handler.
        if (viewModel.adRepository.interpreterInterstitial == null) {
            InterstitialAds.showInterstitial(
                this,
                viewModel.preferenceStore.get("", "Spell_check_back_int"),
                viewModel.adRepository.remoteConfig.interpreterInterstitial.show,
                "interpreter",
                viewModel.preferenceStore.get(false, "isBillingRequire"),
                {
                    setResult(656)
                    finish()
                },
                null
            )
        }

        lifecycleScope.launch {
            // repeatOnLifecycle runs this block each time the activity reaches RESUMED and cancels
            // it on pause, so returning from SelectLanguageActivity or any other screen reloads
            // both indices and relabels the buttons.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                adView?.resume()

                sourceLanguageIndex = viewModel.preferenceStore.get(-1, "START_LANGUAGE")
                // A -1 result means no stored value; the default is written back so later reads,
                // including those in startTranslation, find it.
                if (sourceLanguageIndex == -1) {
                    sourceLanguageIndex = 21
                    viewModel.preferenceStore.put(21, "START_LANGUAGE")
                }

                binding.btnSourceLanguage.text = LanguageNames.getLangNamesForSimple()[sourceLanguageIndex].name

                targetLanguageIndex = viewModel.preferenceStore.get(-1, "END_LANGUAGE")
                if (targetLanguageIndex == -1) {
                    targetLanguageIndex = 88
                    viewModel.preferenceStore.put(88, "END_LANGUAGE")
                }

                binding.btnTargetLanguage.text = LanguageNames.getLangNamesForSimple()[targetLanguageIndex].name
                // Any dialog still tagged voiceDialog is dismissed on resume; a failure is printed
                // and does not stop the block.
                try {
                    val existingDialog =
                        supportFragmentManager.findFragmentByTag("voiceDialog") as? DialogFragment
                    existingDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("exception recordException $Unit")
                }
            }
        }

        when {
            // Runs once per creation: with permission granted nothing happens, after an earlier
            // denial the explanation dialog is shown, and otherwise the system prompt is launched
            // directly.
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                println("Permission already granted")
            }

            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> {
                showPermissionDialog()
            }

            else -> {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. A denial does nothing.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startSpeechRecognition()
            }
        }

    fun showPermissionDialog() {
        AlertDialog.Builder(this).setTitle("Permission Required")
            .setMessage("This app requires audio recording permission to function properly.")
            .setPositiveButton("Grant Permission") { _, _ ->
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Result code 101 logs SPEAK_DOWN_APP and starts listening; 202 and every other code are
     * ignored.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                202 -> Unit
                101 -> {
                    AppHelpers.logEvent(this, Event.SPEAK_DOWN_APP)
                    startSpeechRecognition()
                }
            }
        }

    /**
     * Empty queries are ignored. Otherwise the previous job is cancelled and the new one reloads
     * the indices, collects the translator's flow and reacts per state. With stored defaults and
     * direction 0 it translates list[21].code to list[88].code, writes the result to tvTargetText,
     * shows the target speaker and speaks with index 88; with direction 1 it translates
     * list[88].code to list[21].code into tvSourceText and speaks with index 21.
     */
    @SuppressLint("SetTextI18n")
    fun startTranslation(binding: ActivityInterpreterBinding, query: String) {
        if (query.isNotEmpty()) {
            translationJob?.cancel()
            translationJob = lifecycleScope.launch {
                // Each index stays with its side in both directions: the source index takes
                // START_LANGUAGE and the target index END_LANGUAGE, as on resume, and direction 1
                // translates from the target side to the source side. A missing value falls back
                // to 21 for the start preference and 88 for the end one, matching the defaults
                // written on resume.
                if (translationDirection == 1) {
                    targetLanguageIndex =
                        viewModel.preferenceStore.get(-1, "END_LANGUAGE")
                    if (targetLanguageIndex == -1) {
                        targetLanguageIndex = 88
                    }
                    sourceLanguageIndex =
                        viewModel.preferenceStore.get(-1, "START_LANGUAGE")
                    if (sourceLanguageIndex == -1) {
                        sourceLanguageIndex = 21
                    }
                    println("status is ${LanguageNames.getLangNamesForSimple()[targetLanguageIndex].code} and ${LanguageNames.getLangNamesForSimple()[sourceLanguageIndex].code}")

                } else {
                    sourceLanguageIndex =
                        viewModel.preferenceStore.get(-1, "START_LANGUAGE")
                    if (sourceLanguageIndex == -1) {
                        sourceLanguageIndex = 21
                    }
                    targetLanguageIndex =
                        viewModel.preferenceStore.get(-1, "END_LANGUAGE")
                    if (targetLanguageIndex == -1) {
                        targetLanguageIndex = 88
                    }
                    println("status is ${LanguageNames.getLangNamesForSimple()[sourceLanguageIndex].code} and ${LanguageNames.getLangNamesForSimple()[targetLanguageIndex].code}")
                }
                // The query is trimmed before translation, but Loading shows the untrimmed query.
                viewModel.translator.translate(
                    LanguageNames.getLangNamesForSimple()[if (translationDirection == 1) targetLanguageIndex else sourceLanguageIndex].code,
                    LanguageNames.getLangNamesForSimple()[if (translationDirection == 1) sourceLanguageIndex else targetLanguageIndex].code,
                    query.trim()
                ).collect { translationResult ->
                    when (translationResult) {
                        is UiState.Loading -> {
                            if (translationDirection == 1) {
                                binding.tvTargetText.text = query
                            } else {
                                binding.tvSourceText.text = query
                            }
                            println("translationResult -> Loading State")
                        }

                        is UiState.Error -> {
                            // On error only a log line is printed; the query already shown by
                            // Loading stays and nothing is saved.
                            println("translationResult -> Error State ${translationResult.message}")
                        }

                        is UiState.Success -> {
                            if (translationDirection == 1) {
                                binding.tvSourceText.text = translationResult.data.toString()
                                // Only the speaker on the side holding the translation is made
                                // visible.
                                AppHelpers.visible(binding.ivSourceSpeaker)
                                AppHelpers.gone(binding.ivTargetSpeaker)
                            } else {
                                AppHelpers.visible(binding.ivTargetSpeaker)
                                AppHelpers.gone(binding.ivSourceSpeaker)
                                binding.tvTargetText.text = translationResult.data.toString()
                            }
                            val speakAfterTranslate = translationResult.data.toString()
                            // A newer result cancels speech still being launched for an older one.
                            speakJob?.cancel()
                            speakJob = lifecycleScope.launch {
                                // isSpeaking blocks copy, share and clear until speech reports
                                // Completed or Error. Both speaker buttons stay disabled for the
                                // same span.
                                isSpeaking = true
                                binding.ivSourceSpeaker.isEnabled = false
                                binding.ivSourceSpeaker.isClickable = false
                                binding.ivTargetSpeaker.isEnabled = false
                                binding.ivTargetSpeaker.isClickable = false
                                // The language is passed as an index rather than a code, along
                                // with the current network state.
                                viewModel.speechManager.speak(
                                    this@InterpreterActivity,
                                    AppHelpers.isNetworkAvailable(this@InterpreterActivity),
                                    if (translationDirection == 1) sourceLanguageIndex else targetLanguageIndex,
                                    speakAfterTranslate.trim()
                                ) { speechResult ->
                                    when (speechResult) {
                                        is SpeakState.Completed -> {
                                            isSpeaking = false
                                            binding.ivSourceSpeaker.isEnabled = true
                                            binding.ivSourceSpeaker.isClickable = true
                                            binding.ivTargetSpeaker.isEnabled = true
                                            binding.ivTargetSpeaker.isClickable = true
                                        }

                                        is SpeakState.Error -> {
                                            isSpeaking = false
                                            binding.ivSourceSpeaker.isEnabled = true
                                            binding.ivSourceSpeaker.isClickable = true
                                            binding.ivTargetSpeaker.isEnabled = true
                                            binding.ivTargetSpeaker.isClickable = true
                                        }

                                        is SpeakState.Started -> {}
                                    }
                                }
                            }

                            // The history row is written on the IO dispatcher after speech has
                            // been launched, with both texts read back from the views so it holds
                            // query and translation as displayed; the first argument is 0 and the
                            // five flags follow translationDirection.
                            withContext(Dispatchers.IO) {
                                viewModel.localRepository.dao.insert(
                                    TranslationEntity(
                                        0,
                                        binding.tvSourceText.text.toString(),
                                        binding.tvTargetText.text.toString(),
                                        LanguageNames.getLangNamesForSimple()[sourceLanguageIndex].name,
                                        LanguageNames.getLangNamesForSimple()[targetLanguageIndex].name,
                                        translationDirection == 0,
                                        translationDirection == 1,
                                        false,
                                        translationDirection == 1,
                                        translationDirection == 0,
                                        AppHelpers.formatDate(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss-SSS")
                                    )
                                )
                            }
                            println("translationResult -> Success State ${translationResult.data}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Exceptions from releasing the ad, recognizer or jobs are swallowed so super.onDestroy still
     * runs.
     */
    override fun onDestroy() {
        try {
            adView?.destroy()
            speechRecognizer?.destroy()
            translationJob?.cancel()
            speakJob?.cancel()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Stops speech when the screen leaves the foreground and clears isSpeaking directly, so copy,
     * share and clear act again on return.
     */
    override fun onPause() {
        adView?.pause()
        if (isSpeaking) {
            viewModel.speechManager.stop()
            isSpeaking = false
        }
        super.onPause()
    }
}
