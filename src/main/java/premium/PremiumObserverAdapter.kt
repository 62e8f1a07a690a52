package premium

import androidx.lifecycle.Observer

/**
 * Hands each value that a LiveData delivers to [function].
 */
class PremiumObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * Every value reaches function, null too when T allows it.
     */
    override fun onChanged(value: T) = function(value)
}
