/*
 * Installs a coroutine context's ThreadContextElements on the current thread and later undoes
 * them. updateThreadContext returns a token that must be passed back to restoreThreadContext with
 * the same context. The token is noThreadMarker when there are no such elements, the element's
 * saved state when there is one, and a ThreadState holding each element and its prior value when
 * there are several.
 */
package app.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val noThreadMarker: Symbol = Symbol("NO_THREAD_ELEMENTS")

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: countOrElement(context)
    if (state == 0) return noThreadMarker
    if (state is Int) {
        val threadState = ThreadState(context, state)
        context.fold(threadState) { acc, element ->
            if (element is ThreadContextElement<*>) {
                val before: Any? = element.updateThreadContext(acc.context)
                val index = acc.index
                acc.values[index] = before
                acc.index = index + 1
                @Suppress("UNCHECKED_CAST")
                acc.elements[index] = element as ThreadContextElement<Any?>
            }
            acc
        }
        return threadState
    }
    // must be ThreadContextElement<*>
    return (state as ThreadContextElement<*>).updateThreadContext(context)
}

/**
 * Folds to 0 when there are no elements and to the element itself when there is one. From two up
 * it folds to a count: the second element turns the stored element into 1 and adds 1, giving 2.
 */
private fun countOrElement(context: CoroutineContext): Any =
    context.fold<Any?>(0) {count, element ->
        if (element is ThreadContextElement<*>) {
            (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
        } else {
            count
        }
    }!!

/**
 * @suppress **This an internal API and should not be used from general code.**
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Fast-path to recover first elements in the most common cases
    if (oldState === noThreadMarker)  {
        return
    } else if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    // A single-element token is restored on the first ThreadContextElement in fold order, which is
    // the same element countOrElement chose.
    val element = context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: (element as? ThreadContextElement<*>)
    }
    @Suppress("UNCHECKED_CAST")
    (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}
