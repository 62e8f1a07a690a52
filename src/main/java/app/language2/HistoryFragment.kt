package app.language2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.MultiCallback
import app.click.HistoryAdapter2
import app.ui.ClickHandler
import app.ui.ConfirmDialogFragment
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translation.ConversationItem
import ui.binding.FragmentHistoryBinding

/**
 * Gen A's history tab: every saved translation, newest first, with copy, share, favourite and
 * delete on each row (HistoryActionHandler) and delete all (ClickHandler 4). The rows come from
 * the table through the view model's conversationItemList (MultiCallback); row 1 is the list's ad
 * slot, so a blank entry stands there as on the favourites tab.
 */
class HistoryFragment : HiltHistoryFragmentBase() {
    lateinit var mainActivity: MainActivity
    lateinit var binding: FragmentHistoryBinding
    lateinit var adapter: HistoryAdapter2
    lateinit var deleteDialog: ConfirmDialogFragment

    /** The ids a delete acts on. */
    @JvmField
    val selectedIds: MutableList<Int> = ArrayList()

    /** Set when a delete was called off: the next list shown drops the selection marks. */
    @JvmField
    var pending = false

    fun mainActivity(): MainActivity = mainActivity

    /**
     * Scoped to the activity, so every call here and in other fragments of that activity gets the
     * same instance.
     */
    fun viewModel(): HistoryViewModel = ViewModelProvider(requireActivity())[HistoryViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HistoryAdapter2(requireActivity(), HistoryActionHandler(this))
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter
        binding.ivDeleteAll.setOnClickListener(ClickHandler(this, 4))
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a new
        // view registers again.
        viewModel().conversationItemList.observe(viewLifecycleOwner) { showHistory(it) }
        loadHistory()
    }

    /** Reads the table again; its rows reach the view model through MultiCallback. */
    fun loadHistory() {
        val translations = viewModel().getAllTranslations()
        // Observers from earlier calls on this LiveData are removed first, so a reload does not
        // add a second MultiCallback to it.
        translations.removeObservers(viewLifecycleOwner)
        translations.observe(viewLifecycleOwner, MultiCallback(this, 10))
    }

    private fun showHistory(list: List<ConversationItem>) {
        if (pending) {
            pending = false
            list.forEach { it.isSelected = false }
            selectedIds.clear()
            mainActivity.setIntegerList(selectedIds)
        }
        // A copy, so the blank row never enters the view model's list.
        val rows = ArrayList(list)
        // Example: [a, b, c] becomes [a, blank, b, c]; a single [a] becomes [a, blank]; an empty
        // list stays empty.
        if (rows.size >= 2) rows.add(1, ConversationItem(-1, "", "", "", "", false))
        if (rows.size == 1) rows.add(ConversationItem(-1, "", "", "", "", false))
        adapter.historyList = rows
        adapter.notifyDataSetChanged()
        // Visibility tests the real list, not rows, which holds the blank entry.
        binding.rvHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.ivNoHistory.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Before the delete-all dialog: every row is marked and its id selected. */
    fun prepareDeleteDialog() {
        selectedIds.clear()
        for (item in adapter.historyList) {
            item.isSelected = true
            selectedIds.add(item.id)
        }
        adapter.notifyDataSetChanged()
    }

    /** Deletes the selected rows; the list follows the table. */
    fun deleteSelected() {
        // Copied before the clear, because the coroutine reads the ids later, after selectedIds is
        // emptied.
        val ids = ArrayList(selectedIds)
        selectedIds.clear()
        mainActivity.setIntegerList(selectedIds)
        val dao = viewModel().repository.translateDataDao
        lifecycleScope.launch(Dispatchers.IO) { dao.deleteByIds(ids) }
    }
}
