package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [onValue]; [kind] is the merged lambda's index. */
class LiveDataObserver(private val kind: Int, private val onValue: (Any?) -> Unit) : Observer<Any?> {
    /**
     * [kind] is not read; every value, null included, reaches onValue.
     */
    override fun onChanged(value: Any?) = onValue(value)
}
