package tabs

import androidx.lifecycle.LiveData
import translation.ConversationItem

/** The old build's favourites tab: the saved translations marked favourite (its view model's history data). */
class FavoriteFragment : HistoryFragment() {
    /**
     * Only the row source differs; the list and its row binding come from HistoryFragment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun rows(): LiveData<List<ConversationItem>> = viewModel.historyData as LiveData<List<ConversationItem>>
}
