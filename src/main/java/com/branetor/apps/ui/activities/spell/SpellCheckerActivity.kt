/*
 * Runs a spell check screen: typed text is looked up in the application's spell checker engine off
 * the main thread, and the suggestions are listed and saved to the repository with the day's date.
 * When the intent carries a "spellModel" extra, the screen instead shows that stored input and
 * output read-only, with the edit, check and history controls hidden. Each check runs as checkJob,
 * and an interstitial ad step may run alongside it. adHandled decides whether the lookup or the ad
 * callbacks call handleSuccess, which waits for checkJob before showing and saving the results.
 */
package com.branetor.apps.ui.activities.spell

import com.branetor.apps.ui.adapters.SpellAdapter
import ads.BannerAds
import ads.loadInterstitialAd
import ads.showInterstitialAd
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.AdView
import com.branetor.apps.core.base.BaseApp
import com.branetor.apps.core.enums.Event
import com.branetor.apps.data.localDb.entity.SpellEntity
import com.branetor.apps.data.model.SpellModel
import com.branetor.apps.databinding.ActivitySpellCheckerBinding
import handlers.ResultHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.branetor.apps.ui.viewModels.SpellViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SpellCheckerActivity :
    Hilt_SpellCheckerActivity(ActivitySpellCheckerBinding::inflate) {

    /**
     * Created on first use and shared by both modes: a stored entry's output and a fresh check's
     * suggestions go through the same adapter.
     */
    private val spellAdapter by lazy {
        SpellAdapter()
    }
    private var firstLoad = true
    private val viewModel: SpellViewModel by viewModels()

    /**
     * True when the ad step has taken over showing the results, so the lookup's own handleSuccess
     * or resetUi call is skipped.
     */
    private var adHandled = false
    /**
     * These two flags track the on-demand ad load in getResults. The timeout acts only while
     * adLoaded is false, and once adTimedOut is set, a later close or failure callback no longer
     * shows results.
     */
    private var adLoaded = false
    private var adTimedOut = false
    private var timeoutJob: Job? = null
    /**
     * Job of the current check; handleSuccess joins it so that results appear only after the
     * lookup has filled them.
     */
    private var checkJob: Job? = null
    private var bannerAd: AdView? = null
    /**
     * Starts at -1 and becomes 1 when the application's spellChecker was present or 0 when it was
     * null; getResults reads it when i is not 1.
     */
    private var spellCheckStatus = -1

    /**
     * Attached to checkJob, so an exception thrown during a check is printed instead of being
     * passed on as an uncaught error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Registered as a field because AndroidX requires result launchers to be registered before the
     * activity is started; results from the history screen go to ResultHandler.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultHandler(this)
        )

    companion object {
        // Returns the screen to its empty state. The check button is re-enabled but hidden until
        // the text watcher shows it again, the list is hidden and emptyText is shown. It takes the
        // binding explicitly because it lives in the companion object.
        fun resetUi(ui: ActivitySpellCheckerBinding) {
            ui.checkButton.isEnabled = true
            ui.checkButton.isClickable = true
            ui.checkButton.isFocusable = true
            AppHelpers.gone(ui.checkButton)
            AppHelpers.visible(ui.loadingView)
            AppHelpers.gone(ui.resultsList)
            AppHelpers.visible(ui.emptyText)
        }
    }

    private val results = mutableListOf<String>()

    override fun ActivitySpellCheckerBinding.bindListeners() = setupListeners(this)

    private fun setupListeners(ui: ActivitySpellCheckerBinding) {

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the check button as soon as the field has text; nothing here hides it again
            // when the field is emptied.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    AppHelpers.visible(ui.checkButton)
                }
            }
        }
        ui.inputText.addTextChangedListener(textWatcher)


        AppHelpers.setSafeClickListener(ui.clearButton) {
            ui.inputText.text?.clear()
        }

        AppHelpers.setSafeClickListener(ui.backButton) { onBackPressedDispatcher.onBackPressed() }

        AppHelpers.setSafeClickListener(ui.checkButton) {
            // The argument 1 selects the path that loads an ad on demand when none is cached.
            getResults(ui, 1)
        }

        AppHelpers.setSafeClickListener(ui.historyButton) {
            resultLauncher.launch(Intent(this@SpellCheckerActivity, SpellHistoryActivity::class.java))
        }

        AppHelpers.addBackPressedCallback(this) { finish() }
    }

    override fun ActivitySpellCheckerBinding.setupViews() = bindData(this)

    private fun bindData(ui: ActivitySpellCheckerBinding) {

        println("Banner Ad ->" + viewModel.adRepository.remoteConfig.Spell_check_banner.show)

        // preferences.get takes the default first and the key second, so a missing id comes back
        // as an empty string.
        val bannerAdId = viewModel.preferences.get("", "Spell_check_banner")

        BannerAds.showBanner(
            this,
            bannerAdId,
            "spell",
            viewModel.adRepository.remoteConfig.Spell_check_banner.show,
            viewModel.preferences.get(false, "isBillingRequire")
        ) { bannerAd1 ->
            bannerAd = bannerAd1
        }

        // Preloads only when adRepository holds no ad, so a cached ad is reused rather than loaded
        // twice.
        if (viewModel.adRepository.spellOnClickInterstitialAd == null) {
            val spellCtInterstitialId = viewModel.preferences.get("", "Spell_check_int")

            loadInterstitialAd(
                this,
                spellCtInterstitialId,
                viewModel.adRepository.remoteConfig.Spell_check_int.show,
                "onClick",
                viewModel.preferences.get(false, "isBillingRequire"),
                { ad ->
                    ad?.let {
                        viewModel.adRepository.spellOnClickInterstitialAd = it
                    }
                },
                null
            )
        }

        // The history ad is loaded once and kept in viewModel.spellHistory; it is gated by the
        // Spell_check_back_int flag.
        if (viewModel.spellHistory == null) {
            val transInterInterstitialId = viewModel.preferences.get("", "interpreterInterstitial")

            loadInterstitialAd(
                this,
                transInterInterstitialId,
                viewModel.adRepository.remoteConfig.Spell_check_back_int.show,
                "history",
                viewModel.preferences.get(false, "isBillingRequire"),
                { ad -> viewModel.spellHistory = ad },
                null
            )
        }

        lifecycleScope.launch {
            viewModel.repository.getAllLiveData().collect { data ->

            }
        }


        // From API 33 the typed getParcelableExtra overload is used; older versions need the
        // deprecated untyped call and a cast.
        val spellModel = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "spellModel",
                SpellModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("spellModel") as SpellModel?
        }

        val inputText = ui.inputText
        val rv = ui.resultsList
        // History mode: the stored entry is shown as it is and cannot be edited or checked again.
        spellModel?.let {

            inputText.isClickable = false
            inputText.isFocusable = false
            val historyButton = ui.historyButton
            AppHelpers.gone(historyButton)
            val checkButton = ui.checkButton
            AppHelpers.gone(checkButton)
            val clearButton = ui.clearButton
            AppHelpers.gone(clearButton)
            AppHelpers.visible(ui.loadingView)


            inputText.setText(it.inputText)
            AppHelpers.hideKeyboard(this)

            // The list is shown only for a non-empty stored output; an empty output shows
            // emptyText instead.
            if (it.output.isNotEmpty()) {
                rv.layoutManager = LinearLayoutManager(this)
                rv.setHasFixedSize(true)
                rv.isNestedScrollingEnabled = true
                rv.adapter = spellAdapter

                spellAdapter.submitList(it.output)
                AppHelpers.visible(rv)
                AppHelpers.gone(ui.emptyText)
            } else {
                AppHelpers.gone(rv)
                AppHelpers.visible(ui.emptyText)
            }
        } ?: run {
            // Fresh check mode: the field gets focus and the soft keyboard is requested so typing
            // can start at once.
            inputText.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT)

            rv.layoutManager = LinearLayoutManager(this)
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = true
            rv.adapter = spellAdapter
        }
    }


    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.SPELLCHECK_SCREEN)

        // The flag is cleared each time the screen is created, so it does not carry over from an
        // earlier visit.
        viewModel.adRepository.spellInterstitialShowed = false
    }

    /**
     * The check button is disabled for the run; handleSuccess or resetUi enables it again. The ad
     * step and the lookup both run inside checkJob.
     */
    private fun getResults(ui: ActivitySpellCheckerBinding, i: Int) {
        ui.checkButton.isEnabled = false
        ui.checkButton.isClickable = false
        ui.checkButton.isFocusable = false
        // Each check starts afresh: its own suggestions, and the ad step decides again who shows them.
        adHandled = false
        results.clear()
        checkJob = lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {

            // The ad step runs only while results are hidden, that is, on the first check or after
            // resetUi. After a successful check the list stays visible, so the next check skips
            // ads, and with adHandled false the lookup shows its own results.
            if (!ui.resultsList.isVisible) {
                println("SpellChecker isVisibleNot")
                val ad = viewModel.adRepository.spellOnClickInterstitialAd
                if (ad == null) {
                    println("SpellChecker ad null")
                    if (i == 1) {
                        adHandled = true
                        val proceedAction = {
                            handleSuccess(ui)
                        }

                        adLoaded = false
                        adTimedOut = false

                        // The first callback marks the ad as loaded. The second clears the cache
                        // and shows the results, unless the timeout has already done so.
                        loadInterstitialAd(
                            this@SpellCheckerActivity,
                            viewModel.preferences.get("", "Spell_check_int"),
                            viewModel.adRepository.remoteConfig.Spell_check_int.show,
                            "onClick",
                            viewModel.preferences.get(false, "isBillingRequire"),
                            { ad1 ->
                                viewModel.adRepository.spellOnClickInterstitialAd = ad1
                                adLoaded = true
                                println("InterstitialAdUtils.loadInterstitialAd Ad loaded")
                            },
                            {
                                viewModel.adRepository.spellOnClickInterstitialAd = null
                                adLoaded = false
                                // A close or failure after the timeout would show the results twice.
                                if (!adTimedOut) handleSuccess(ui)
                            }
                        )

                        // Drops the timer of an earlier check so that it cannot fire during this
                        // one.
                        timeoutJob?.cancel()
                        // Example: the check is pressed with no cached ad and nothing loads within
                        // 8000 ms. adTimedOut becomes true and handleSuccess runs, waiting for the
                        // lookup. A failure callback arriving at 9000 ms then skips handleSuccess.
                        timeoutJob = lifecycleScope.launch(Dispatchers.Main) {
                            delay(8000)
                            if (!adLoaded) {
                                adTimedOut = true
                                proceedAction()
                            }
                        }
                    } else {
                        // With i other than 1, the outcome of the previous check decides: the
                        // results are shown if the checker was present, otherwise the screen is
                        // reset.
                        if (spellCheckStatus == 1) {
                            handleSuccess(ui)
                        } else {
                            resetUi(ui)
                        }
                    }

                } else {
                    println("SpellChecker ad not not null")
                    // The cache is cleared in both callbacks so a shown ad is not reused, but only
                    // the second one shows the results.
                    adHandled = true
                    try {
                        if (!isFinishing && !isDestroyed) {
                            showInterstitialAd(
                                this@SpellCheckerActivity,
                                ad,
                                {
                                    viewModel.adRepository.spellOnClickInterstitialAd = null
                                },
                                {
                                    viewModel.adRepository.spellOnClickInterstitialAd = null
                                    handleSuccess(ui)
                                },
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Get spellChecker on the main thread
            val spellChecker = (application as BaseApp).spellChecker
            if (spellChecker != null) {
                println("spell Check is $spellChecker")
                spellCheckStatus = 1
                // The text is read on the main thread before switching to IO.
                val detectedMisspelling = ui.inputText.text.toString().trim()
                withContext(Dispatchers.IO) {

                    // If the dictionary is null, the result is empty. If the input "hello" returns
                    // just ["hello"], the word counts as correct and the result is empty. The
                    // input "helo" returning ["hello", "halo"] gives two results.
                    val datasText = spellChecker.let {
                        it.engine.dictionary?.let { dictionary ->
                            it.engine.findSuggestions(dictionary, detectedMisspelling.trim()).let { suggestions ->
                                if (suggestions.size == 1 && suggestions[0].trim() == detectedMisspelling) {
                                    emptyList()
                                } else {
                                    suggestions
                                }
                            }
                        } ?: emptyList()
                    }

                    // Results and views are touched only on the main thread, which handleSuccess
                    // also uses.
                    withContext(Dispatchers.Main) {
                        if (datasText.isNotEmpty()) {

                            // The list is filled only when suggestions were found; the check cleared it.
                            results.clear()
                            results.addAll(datasText)

                            println("SpellChecker lis not empty ${datasText.size}")
                            if (!adHandled) {
                                handleSuccess(ui)
                            }
                        } else {
                            println("SpellChecker lis empty")
                            if (!adHandled) { 
                                resetUi(ui)
                            }
                        }
                    }
                }
            } else {
                // Without a spell checker nothing is looked up; results stays empty, so a later
                // handleSuccess from the ad step resets the screen.
                spellCheckStatus = 0
                println("spell Check else")
                if (!adHandled) resetUi(ui)
            }
        }
    }

    /**
     * It runs as a separate coroutine, so joining checkJob does not deadlock even when it is
     * called from inside checkJob. Calls from the ad callbacks simply wait until the lookup ends.
     */
    private fun handleSuccess(ui: ActivitySpellCheckerBinding) {
        lifecycleScope.launch {
            // The ad step may end before the lookup does: the results are shown once the check has
            // finished, and only once, so the pending ad timeout is dropped. No suggestions resets.
            checkJob?.join()
            timeoutJob?.cancel()
            if (results.isEmpty()) return@launch resetUi(ui)
            // Clearing first and then passing a copy means that clearing results on the next check
            // does not change the list the adapter holds.
            spellAdapter.submitList(null)

            println("spellAdapter -> ${results.size} $results")

            spellAdapter.submitList(results.toMutableList())
            AppHelpers.visible(ui.loadingView)
            val rv = ui.resultsList
            rv.invalidate()
            AppHelpers.visible(rv)
            val btn = ui.checkButton
            AppHelpers.gone(btn)
            AppHelpers.gone(ui.emptyText)
            btn.isEnabled = true
            btn.isClickable = true
            btn.isFocusable = true

            AppHelpers.hideKeyboard(this@SpellCheckerActivity)

            val inputText = ui.inputText.text.toString().trim()
            // The entry is written off the main thread, with the trimmed input and the date
            // formatted as month-day-year.
            withContext(Dispatchers.IO) {
                val spellEntity = SpellEntity(
                    inputText = inputText,
                    output = results,
                    date = AppHelpers.formatDate(System.currentTimeMillis(), "MM-dd-yyyy")
                )

                viewModel.repository.insertSpelling(spellEntity)
            }
        }
    }

    override fun onDestroy() {
        // The banner is paused in onPause, resumed in onResume and destroyed here; the pending ad
        // timeout is cancelled so it cannot show results after destruction.
        bannerAd?.destroy()
        timeoutJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        bannerAd?.pause()
        super.onPause()
    }

    override fun onResume() {
        bannerAd?.resume()
        super.onResume()
    }
}
