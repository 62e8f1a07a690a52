/*
 * Shows the saved translation history as a list: a long press deletes an entry and the speak
 * action reads its translated text aloud, and the screen also loads a native ad. setupViews reads
 * all history rows on an IO coroutine, then on the main thread copies them into historyList and
 * hands that list to the adapter, or shows the empty-state text. Deletion removes the row from the
 * repository first and then rebuilds historyList without that id, so the list and the adapter stay
 * in step. onDestroy releases the ad and clears its views before the base teardown.
 */
package com.branetor.apps.ui.activities.voice

import com.branetor.apps.ui.adapters.HistoryAdapter
import ads.NativeAds
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.utills.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.branetor.apps.data.localDb.entity.HistoryEntity
import com.branetor.apps.databinding.ActivityHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import languages.LanguageNames
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.branetor.apps.ui.viewModels.VoiceViewModel

@AndroidEntryPoint(BaseActivity::class)
class HistoryActivity : Hilt_HistoryActivity(ActivityHistoryBinding::inflate) {

    companion object {
        private  const val DEFAULT_COME_FROM = 0
    }

    private var job: Job? = null
    private var nativeAd: NativeAd? = null
    private val viewModel by viewModels<VoiceViewModel>()
    /**
     * This handler absorbs any exception from deleteHistory's coroutine; if deleteById throws, the
     * steps after it do not run and the list stays unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * Holds the rows currently shown. deleteHistory replaces it with a filtered copy instead of
     * removing items in place.
     */
    private var historyList = ArrayList<HistoryEntity>()
    /**
     * Built on first access; a long press goes to deleteHistory and the speak action goes to
     * speakTranslated.
     */
    private val adapter by lazy {
        HistoryAdapter(this@HistoryActivity,
            onItemLongClick = { itemModel ->
                deleteHistory(itemModel)
            },
            onItemSpeakClick = {itemModel ->
                System.out.println("adapter -> is ${itemModel.outputLang}")
                speakTranslated(itemModel)

            },)
    }
    private var comeFrom = DEFAULT_COME_FROM


    override fun onCreated(savedInstanceState: Bundle?) {
        // Falls back to 0 when the intent carries no "comeFrom" extra.
        comeFrom = intent.getIntExtra("comeFrom", DEFAULT_COME_FROM)
    }

    override fun ActivityHistoryBinding.bindListeners(): Unit = with(binding){
        AppHelpers.setSafeClickListener(backButton){
            finish()
        }

        // The system back press behaves like the back button and simply finishes the activity.
        AppHelpers.addBackPressedCallback(this@HistoryActivity){
            finish()
        }
    }


    override fun ActivityHistoryBinding.setupViews(): Unit = with(binding){
        val adId = viewModel.preferences.get("", "History_Native_H")
        val showAd = viewModel.adRepository.remoteConfig.History_Native_H.show
        val billingRequired = viewModel.preferences.get(false, "isBillingRequire")
        // The ad loads with the stored id, the remote show flag and the billing flag. The callback
        // only keeps the ad so that onDestroy can destroy it.
        NativeAds.load(this@HistoryActivity, adId, "history", showAd, billingRequired) { ad ->
            nativeAd = ad
        }
        rvData.layoutManager = LinearLayoutManager(this@HistoryActivity)
        rvData.setHasFixedSize(true)
        rvData.isNestedScrollingEnabled = true
        rvData.adapter = adapter
        AppHelpers.launchIo(this@HistoryActivity) {
            val list = viewModel.historyRepository.getAllData()
            withContext(Dispatchers.Main) {
                // An empty result leaves the adapter untouched and only reveals tvNoTranslation.
                if (list.isNotEmpty()) {
                    historyList.clear()
                    historyList.addAll(list)
                    rvData.adapter = adapter
                    adapter.updateList(historyList)
                } else {
                    AppHelpers.visible(tvNoTranslation)
                }
            }
        }
    }

    override fun onDestroy() {
        // Each teardown step sits inside the try, so a failure in any of them still lets
        // super.onDestroy run.
        try{
            nativeAd?.destroy()
            AppHelpers.gone(binding.nativeAdLayout.adFrame)
            binding.nativeAdLayout.adFrame.removeAllViews()
            binding.nativeAdLayout.root.destroy()
            job?.cancel()
        }catch (_:Exception){}
        super.onDestroy()
    }

    private fun deleteHistory(item: HistoryEntity) {
        // Only the delete runs on IO; the list and the adapter are changed on the main thread.
        lifecycleScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) { viewModel.historyRepository.deleteById(item.id) }

            // For example, ids [3, 5, 8] with 5 deleted give a new ArrayList [3, 8].
            historyList = historyList.filter { it.id != item.id }.toCollection(ArrayList())
            // When the last row is removed, the adapter gets an empty list and the empty-state
            // text appears.
            if (historyList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    adapter.updateList(emptyList())
                    AppHelpers.visible(binding.tvNoTranslation)
                }
            } else {
                adapter.updateList(historyList)
            }
        }
    }

    private fun speakTranslated(item: HistoryEntity) {
        lifecycleScope.launch {
            println("speakTranslated -> is ${item.outputLang}")

            // Picks the language entry whose name equals the stored outputLang and takes its pos.
            // With no match, speechPos is null and the !! below throws inside this coroutine.
            val speechPos = LanguageNames.getLangNamesForSimple().find {
                it.name == item.outputLang
            }?.pos
            println("speakTranslated -> is $speechPos")

            // Start speaking
            viewModel.speakText(
                this@HistoryActivity,
                AppHelpers.isNetworkAvailable(this@HistoryActivity),
                speechPos!!,
                item.outputText
            ) { }
        }
    }
}
