// The library members of app.callback.MultiCallback, cut from it so that its gen-A observers build: compiled-in
// code of Firebase Crashlytics (its report send result and task forwarding), Firebase components (a value
// provider) and CameraX (capture-session futures). Out of the build, as the other library code of this tree.
package app.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import ea.ConversationItem
import n5.ValueProvider
import y.CaptureSessionOwner

/**
 * Each member casts `target` to the type its branch needs. `kind` picks the branch in `then`,
 * `attachCompleter` and `f`; `d` ignores it.
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.lifecycle.g0_2<Any?>,
    z.j0_2.i_2.b_2<Any?>,
    o5.b_2.a_2,
    Continuation<Any?, Any?>,
    e7.a_2<Any?> {

    /**
     * Kind 7 turns a Crashlytics send into true or false. Any other kind forwards the task's
     * outcome to a TaskCompletionSource and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            7 -> {
                if (task.isSuccessful) {
                    val result = task.result as u7.z_2
                    val logger = v0.d_2.a
                    logger.f("Crashlytics report successfully enqueued to DataTransport: " + result.c())
                    // The report file is deleted only after a successful enqueue; a failed delete
                    // is only logged, and the result stays true.
                    val file = result.b()
                    if (file.delete()) {
                        logger.f("Deleted report file: " + file.path)
                    } else {
                        logger.l("Crashlytics could not delete report file: " + file.path)
                    }
                    true
                } else {
                    // On failure the report file is left in place and false is returned.
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    false
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                // `trySet*` ignores an outcome that arrives after the source has completed.
                if (task.isSuccessful) {
                    taskCompletionSource.trySetResult(task.result)
                } else {
                    taskCompletionSource.trySetException(task.exception!!)
                }
                null
            }
        }
    }

    /**
     * Each branch passes the completer on and returns a label string for the future. Kinds 0 and
     * "other" finish on the owner's executor, not on the caller's thread.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val captureSessionHolder = target as CaptureSessionHolder
                captureSessionHolder.executor.execute(SessionUpdateTask(captureSessionHolder, completer, 0))
                "updateSessionConfigAsync"
            }
            // Kind 2 only stores the completer; the future completes when the holder's owner uses
            // it.
            2 -> {
                (target as HomeClickListener4.ResultHolder).completer = completer
                "waitFor3AResult"
            }
            else -> {
                // Covers every kind except 0 and 2, and passes ExecutorTask its own kind 4.
                val captureSessionOwner = target as CaptureSessionOwner
                captureSessionOwner.executor.execute(ExecutorTask(captureSessionOwner, completer, 4))
                "clearCaptureRequestOptions"
            }
        }
    }

    override fun d(): Any? {
        return (target as ValueProvider).get()
    }

    /**
     * Acts only for kind 1; any other kind does nothing with `o`.
     */
    fun f(o: Any?) {
        when (kind) {
            1 -> (target as ListenerHost.HistoryListener).l(o)
        }
    }
}
