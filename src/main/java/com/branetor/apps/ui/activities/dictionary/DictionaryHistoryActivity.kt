/*
 * Shows the saved dictionary history as one list, with each date's words placed under a date
 * header, and loads a native ad on the same screen. setupViews reads the ad settings through the
 * view model and attaches a lazily created adapter to the RecyclerView. It then reads every entry
 * on the IO dispatcher, groups the entries by their date string, and submits the flat list of
 * headers and words on the main thread. bindListeners makes both the back icon and the system back
 * action finish the activity.
 */
package com.branetor.apps.ui.activities.dictionary

import com.branetor.apps.ui.adapters.DictionaryAdapter
import ads.NativeAds
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.branetor.apps.core.utills.AppHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.data.localDb.entity.DictionaryEntity
import com.branetor.apps.ui.viewModels.DictionaryViewModel
import com.branetor.apps.databinding.ActivityDictionaryHistoryBinding
import items.DictionaryListItem.DateHeader as DictionaryHeader
import items.DictionaryListItem.WordItem as DictionaryItem
import items.DictionaryListItem
import dagger.hilt.android.AndroidEntryPoint
import utils.WindowUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class DictionaryHistoryActivity :
    Hilt_DictionaryHistoryActivity(ActivityDictionaryHistoryBinding::inflate) {
    private val adapter: DictionaryAdapter by lazy { DictionaryAdapter() }
    private val viewModel by viewModels<DictionaryViewModel>()

    override fun ActivityDictionaryHistoryBinding.setupViews() {
        // The ad unit id comes from preferences, whether the ad shows comes from remote config,
        // and whether billing is required comes from a second preference key.
        val adId = viewModel.preferences.get("", "History_Native_H")
        val show = (viewModel.adRepository.remoteConfig.History_Native_H.show)
        val isBillingRequire = viewModel.preferences.get(false, "isBillingRequire")
        NativeAds.load(this@DictionaryHistoryActivity, adId, "history", show, isBillingRequire) { }

        // recyclerView
        rvDictionary.apply {
            layoutManager = LinearLayoutManager(this@DictionaryHistoryActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@DictionaryHistoryActivity.adapter
        }
        // The database read and grouping run off the main thread, and control switches back to
        // Main because adapter updates must happen on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val allItems = viewModel.repository.getAllData()
            val groupedItems = allItemsGroupByDate(allItems)
            withContext(Dispatchers.Main) {
                // This turns the untyped list into the adapter's item type and drops any element
                // that is not a DictionaryListItem.
                adapter.submitList(groupedItems.filterIsInstance<DictionaryListItem>())
            }
        }
    }

    override fun ActivityDictionaryHistoryBinding.bindListeners() {
        AppHelpers.setSafeClickListener(ivBack) { finish() }
        AppHelpers.addBackPressedCallback(this@DictionaryHistoryActivity) { finish() }
    }

    /**
     * groupBy keeps dates in the order they first appear, so the headers follow the order that
     * getAllData returns. Each header is followed directly by all entries sharing that exact date
     * string.
     */
    private fun allItemsGroupByDate(allItems: List<DictionaryEntity>): List<Any> {
        val groupedData =
            ArrayList<Any>() // Use a mutable list to store the grouped data
        val dateFormat =
            SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val dayMonthFormat =
            SimpleDateFormat("dd MMM", Locale.getDefault())
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        // Moving the second calendar back one day gives yesterday, and DAY_OF_YEAR arithmetic
        // rolls correctly across month and year boundaries.
        calendar2.add(Calendar.DAY_OF_YEAR, -1)

        val groupedBy = allItems.groupBy { it.date } // Group by date field

        for ((date, list) in groupedBy) {
            val parsedDate: Date? = dateFormat.parse(date)
            val title = when {
                // The dates are matched as formatted "MM-dd-yyyy" text, so the time of day is
                // ignored, but a stored date written in any other format never becomes Today or
                // Yesterday.
                date == dateFormat.format(calendar1.time) -> {
                    "Today" // Return "Today" if the date corresponds to today
                }

                date == dateFormat.format(calendar2.time) -> {
                    "Yesterday" // Return "Yesterday" if the date corresponds to yesterday
                }

                else -> {
                    // Older dates are reformatted as day plus short month name in the default
                    // locale.
                    parsedDate?.let {
                        dayMonthFormat.format(parsedDate)
                    } ?: date // Format the date for other cases
                }
            }
            groupedData.add(DictionaryHeader(title.toString()))
            groupedData.addAll(list.map { DictionaryItem(it) }) // Add items to the grouped data list
        }
        return groupedData
    }


    override fun onCreated(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowSettings(this, 35, 2)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
