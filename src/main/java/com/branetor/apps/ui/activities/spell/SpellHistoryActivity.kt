/*
 * Shows the stored spell history as a list of date headers, each followed by that date's entries.
 * During view setup it requests a native ad, attaches a linear RecyclerView to the adapter, then
 * reads every row from the spell DAO on the IO dispatcher, groups the rows and submits them to the
 * adapter on the main thread. Header titles come from string-matching each entity's date against
 * today and yesterday formatted as MM-dd-yyyy. The back arrow and the system back press both close
 * the screen.
 */
package com.branetor.apps.ui.activities.spell

import com.branetor.apps.ui.adapters.SpellHistoryAdapter
import ads.loadNativeAd
import utils.WindowUtils
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.ui.activities.base.BaseActivity
import utils.addOnBackPressedCallback
import utils.clickListener
import com.branetor.apps.data.localDb.entity.SpellEntity
import com.branetor.apps.databinding.ActivitySpellHistoryBinding
import com.branetor.apps.data.model.SpellHistoryListItem.DateHeader as SpellDateHeader
import com.branetor.apps.data.model.SpellHistoryListItem.EntityItem as SpellItem
import com.branetor.apps.ui.viewModels.SpellViewModel
import com.branetor.apps.data.model.SpellHistoryListItem
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class SpellHistoryActivity : Hilt_SpellHistoryActivity(ActivitySpellHistoryBinding::inflate) {
   private val viewModel : SpellViewModel by viewModels()
    private val adapter by lazy {
        SpellHistoryAdapter()
    }
    override fun onCreated(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowSettings(this, 35, 2)
    }



    override fun ActivitySpellHistoryBinding.setupViews() = setupRecycler(this)

    private fun setupRecycler(binding: ActivitySpellHistoryBinding) {
        // The ad id and the billing flag are read from the preference store, the show flag comes
        // from remote config, and the completion callback does nothing.
        loadNativeAd(
            this,
            viewModel.preferenceStore.get("", "History_Native_H"),
            "history",
            viewModel.adRepository.remoteConfig.History_Native_H.show,
            viewModel.preferenceStore.get(false, "isBillingRequire"),
            { }
        )

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // Tells the RecyclerView that adapter changes don't resize it, so item updates skip a
            // full relayout.
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@SpellHistoryActivity.adapter
        }


        // Load and group the spell history off the main thread, then show it
        lifecycleScope.launch(Dispatchers.IO) {
            val historyList = viewModel.repository.spellDao.getAllData()
            val groupedList = groupItemsByDate(historyList)
            // The adapter gets the new list on the main thread, because adapter updates touch
            // views.
            withContext(Dispatchers.Main) {
                adapter.submitList(groupedList)
            }
        }

    }

    override fun ActivitySpellHistoryBinding.bindListeners() = bindUi(this)

    private fun bindUi(binding: ActivitySpellHistoryBinding) {
        binding.imageView.clickListener { finish() }
        // The system back press closes the screen the same way the image view click does.
        this.addOnBackPressedCallback { finish() }

    }

    // Builds a flat list of a date header followed by that date's entries
    private fun groupItemsByDate(historyList: List<SpellEntity>): ArrayList<SpellHistoryListItem> {
        val result = ArrayList<SpellHistoryListItem>()
        val storedFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val displayFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance()
        // Calendar.add rolls across month and year boundaries, so on the first day of a year this
        // gives the last day of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        // groupBy keeps the order in which each date first appears. Dates A, B, A give header A
        // with two entries, then header B with one entry.
        val grouped = historyList.groupBy { it.date }
        for ((date, entities) in grouped) {
            val parsed = storedFormat.parse(date)
            // Only exact string equality selects Today or Yesterday. Other dates are shown as day
            // plus short month name, or as the raw string if parsing gives null.
            val title = when {
                date == storedFormat.format(today.time) -> "Today"
                date == storedFormat.format(yesterday.time) -> "Yesterday"
                else -> parsed?.let { displayFormat.format(it) } ?: date
            }
            result.add(SpellDateHeader(title))
            result.addAll(entities.map { SpellItem(it) })
        }
        return result
    }

}
