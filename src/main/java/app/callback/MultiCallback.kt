/*
 * Routes LiveData updates and a Play services task failure to one of three fragments, chosen by
 * the kind code given at construction. The target is held as Any and cast on each call to the
 * fragment type its branch expects, so a target that does not match the branch throws
 * ClassCastException. Kind 9 refreshes the favorites list and its empty-state views, every other
 * kind forwards the list to the history view model, and a failure restarts the splash fragment's
 * loading.
 */
package app.callback

import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.language2.FavoriteFragment
import app.language2.HistoryFragment
import com.google.android.gms.tasks.OnFailureListener
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel
import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment
import translation.ConversationItem

class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    Observer<Any?>,
    OnFailureListener {

    override fun onChanged(o: Any?) {
        when (kind) {
            9 -> {
                val favoriteFragment = target as FavoriteFragment
                @Suppress("UNCHECKED_CAST")
                val conversationItemList2 = o as List<ConversationItem>
                if (!conversationItemList2.isEmpty()) {
                    favoriteFragment.mBinding.recyclerView.setVisibility(View.VISIBLE)
                    favoriteFragment.mBinding.emptyImage.setVisibility(View.GONE)
                    val mutableList = conversationItemList2.toMutableList()
                    // When a network is available, an extra ConversationItem built from -1, empty
                    // strings and false goes in at index 1 of the copy. For example, [A, B, C]
                    // becomes [A, extra, B, C]. The observed list itself is left unchanged.
                    if (conversationItemList2.size >= 2) {
                        val connectivityManager = favoriteFragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
                        val isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))
                        if (isConnected) {
                            mutableList.add(1, ConversationItem(-1, "", "", "", "", false))
                        }
                    }
                    // A single item gets the same extra item appended after it instead, giving [A,
                    // extra]. With no network, either case leaves the copy as it is.
                    if (conversationItemList2.size == 1) {
                        val connectivityManager2 = favoriteFragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                        val activeNetwork2 = connectivityManager2.activeNetwork
                        val networkCapabilities2 = if (activeNetwork2 != null) connectivityManager2.getNetworkCapabilities(activeNetwork2) else null
                        val isConnected2 = networkCapabilities2 != null && (networkCapabilities2.hasTransport(1) || networkCapabilities2.hasTransport(0) || networkCapabilities2.hasTransport(3))
                        if (isConnected2) {
                            mutableList.add(ConversationItem(-1, "", "", "", "", false))
                        }
                    }
                    // The adapter's whole list is replaced, so notifyDataSetChanged redraws every
                    // row.
                    val adapter = favoriteFragment.adapter
                    adapter.items = mutableList
                    adapter.notifyDataSetChanged()
                } else {
                    Log.i("test1234", "is empty")
                    favoriteFragment.mBinding.recyclerView.setVisibility(View.GONE)
                    favoriteFragment.mBinding.emptyImage.setVisibility(View.VISIBLE)
                }
            }
            else -> {
                val historyFragment = target as HistoryFragment
                val conversationItemList = o as List<*>
                // Both branches push the same list unchanged into the view model's
                // conversationItemList, so that LiveData's observers receive it whether it is
                // empty or not.
                if (conversationItemList.isEmpty()) {
                    val model: HistoryViewModel = historyFragment.viewModel()
                    model.conversationItemList.setValue(conversationItemList as List<ConversationItem>)
                } else {
                    val model: HistoryViewModel = historyFragment.viewModel()
                    model.conversationItemList.setValue(conversationItemList as List<ConversationItem>)
                }
            }
        }
    }

    /**
     * Runs whatever the kind is, and the target must be a SplashOldFragment here or the cast
     * throws.
     */
    override fun onFailure(e: Exception) {
        (target as SplashOldFragment).loadBackgroundAndObserve()
    }
}
