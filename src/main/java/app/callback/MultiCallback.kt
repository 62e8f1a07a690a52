package app.callback

import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.language2.FavoriteFragment
import app.language2.HistoryFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.branetor.apps.translate.all.language.translator.helper.viewModel.HistoryViewModel
import com.branetor.apps.translate.all.language.translator.ui.fragments.SplashOldFragment
import ea.ConversationItem
import n5.ValueProvider
import y.CaptureSessionOwner

/**
 * One shared callback object whose behaviour is picked by kind; target must match the type each
 * kind casts it to, or the cast throws.
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.lifecycle.g0_2<Any?>,
    z.j0_2.i_2.b_2<Any?>,
    o5.b_2.a_2,
    Continuation<Any?, Any?>,
    e7.a_2<Any?> {

    /**
     * Kind 7 reports a Crashlytics send result; every other kind forwards the task outcome into
     * target, which must be a TaskCompletionSource.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                if (task.isSuccessful) {
                    val result = task.result as u7.z_2
                    val logger = v0.d_2.a
                    logger.f("Crashlytics report successfully enqueued to DataTransport: " + result.c())
                    val file = result.b()
                    // The report file is removed only after a successful enqueue, so a failed send
                    // leaves it on disk.
                    if (file.delete()) {
                        logger.f("Deleted report file: " + file.path)
                    } else {
                        logger.l("Crashlytics could not delete report file: " + file.path)
                    }
                    true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    // A failed enqueue yields false rather than throwing, so the continuation task
                    // itself still succeeds.
                    false
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // trySet is used so a source already completed elsewhere is left as it is
                    // instead of throwing.
                    taskCompletionSource.trySetResult(task.result)
                } else {
                    // A task that is not successful is assumed to carry an exception; a cancelled
                    // task has none and the !! throws.
                    taskCompletionSource.trySetException(task.exception!!)
                }
                null
            }
        }
    }

    /**
     * The returned string only labels the future for debugging; the work itself runs on the
     * owner's executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val captureSessionHolder = target as CaptureSessionHolder
                captureSessionHolder.executor.execute(SessionUpdateTask(captureSessionHolder, completer, 0))
                "updateSessionConfigAsync"
            }
            2 -> {
                (target as HomeClickListener4.ResultHolder).completer = completer
                "waitFor3AResult"
            }
            else -> {
                val captureSessionOwner = target as CaptureSessionOwner
                captureSessionOwner.executor.execute(ExecutorTask(captureSessionOwner, completer, 4))
                "clearCaptureRequestOptions"
            }
        }
    }

    override fun d(): Any? {
        return (target as ValueProvider).get()
    }

    override fun f(o: Any?) {
        when (kind) {
            1 -> (target as ListenerHost.HistoryListener).l(o)
            9 -> {
                val favoriteFragment = target as FavoriteFragment
                @Suppress("UNCHECKED_CAST")
                val conversationItemList2 = o as List<ConversationItem>
                // An empty list hides the recycler and shows the empty image instead.
                if (!conversationItemList2.isEmpty()) {
                    favoriteFragment.mBinding.recyclerView.setVisibility(View.VISIBLE)
                    favoriteFragment.mBinding.emptyImage.setVisibility(View.GONE)
                    val mutableList = conversationItemList2.toMutableList()
                    // With two or more items a blank placeholder item with id -1 goes at index 1,
                    // right after the first entry, but only while a network is up.
                    if (conversationItemList2.size >= 2) {
                        val connectivityManager = favoriteFragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
                        // Transports 1, 0 and 3 are the ConnectivityManager constants for Wi-Fi,
                        // cellular and Ethernet.
                        val isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))
                        if (isConnected) {
                            mutableList.add(1, ConversationItem(-1, "", "", "", "", false))
                        }
                    }
                    // A single item gets the placeholder appended at the end, since index 1 is
                    // then the list end anyway.
                    if (conversationItemList2.size == 1) {
                        val connectivityManager2 = favoriteFragment.requireContext().getSystemService("connectivity") as ConnectivityManager
                        val activeNetwork2 = connectivityManager2.activeNetwork
                        val networkCapabilities2 = if (activeNetwork2 != null) connectivityManager2.getNetworkCapabilities(activeNetwork2) else null
                        val isConnected2 = networkCapabilities2 != null && (networkCapabilities2.hasTransport(1) || networkCapabilities2.hasTransport(0) || networkCapabilities2.hasTransport(3))
                        if (isConnected2) {
                            mutableList.add(ConversationItem(-1, "", "", "", "", false))
                        }
                    }
                    val adapter = favoriteFragment.adapter
                    adapter.items = mutableList
                    // The whole list is replaced, so a full refresh is needed rather than
                    // item-level notifications.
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
                if (conversationItemList.isEmpty()) {
                    val model: HistoryViewModel = historyFragment.viewModel()
                    model.conversationItemList.l(conversationItemList)
                } else {
                    val model: HistoryViewModel = historyFragment.viewModel()
                    model.conversationItemList.l(conversationItemList)
                }
            }
        }
    }

    override fun onFailure(e: Exception) {
        (target as SplashOldFragment).loadBackgroundAndObserve()
    }
}
