/*
 * The iterator behind FlaggedFilterSequence: it skips source elements until one whose predicate
 * result equals sendWhen, and buffers that element in nextItem. state is -1 before a search, 1
 * while an element is buffered, and 0 once the source is exhausted.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlaggedFilterIterator<T> implements Iterator<T>, hb.a_2 {
    public final FlaggedFilterSequence<T> flaggedFilterSequence;

    public final Iterator<T> iterator;
    public int state;
    public T nextItem;

    public FlaggedFilterIterator(FlaggedFilterSequence<T> flaggedFilterSequence) {
        this.flaggedFilterSequence = flaggedFilterSequence;

        this.iterator = flaggedFilterSequence.source.iterator();
        this.state = -1;
    }

    public final void calcNext() {
        while (iterator.hasNext()) {
            T item = iterator.next();
            // Example using IsNullPredicate with sendWhen false over null, "a", null: the first
            // null is skipped, "a" is returned, then the last null is skipped and state becomes 0.
            // A null Boolean from the predicate throws NullPointerException on unboxing.
            if (((Boolean) flaggedFilterSequence.predicate.h(item)).booleanValue() == flaggedFilterSequence.sendWhen) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override public boolean hasNext() {
        if (state == -1) {
            calcNext();
        }
        return state == 1;
    }
    @Override public T next() {
        if (state == -1) {
            calcNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        T result = nextItem;
        // Clearing nextItem releases the element, and -1 makes the next hasNext or next call
        // search again.
        nextItem = null;
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
