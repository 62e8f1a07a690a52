package listeners

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result to [callback]; [kind] is the merged lambda's index. */
class SuccessForwarder<T>(private val kind: Int, private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        // Each success is passed on unchanged; a failure never reaches callback through this
        // listener.
        callback(result)
    }
}
