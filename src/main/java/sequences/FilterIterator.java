/*
 * The iterator behind FilterSequence: it reads one element ahead and yields source elements for as
 * long as the sequence's predicate accepts them. state is -1 when the next step is not yet known,
 * 1 when nextItem holds an accepted element, and 0 once iteration is over.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilterIterator<T> implements Iterator<T>, hb.a_2 {
    public final FilterSequence<T> filterSequence;

    public final Iterator<T> iterator;
    /**
     * Once state is 0 it stays 0, because calcNext runs only from -1, so later source elements are
     * never read; for example, source 2, 4, 5, 6 with an is-even test yields 2 and 4 only.
     */
    public int state;
    public T nextItem;

    public FilterIterator(FilterSequence<T> filterSequence) {
        this.filterSequence = filterSequence;

        this.iterator = filterSequence.source.iterator();
        this.state = -1;
    }

    // Only the next source element is checked; iteration ends at the first one that fails the predicate.
    public final void calcNext() {
        if (iterator.hasNext()) {
            T item = iterator.next();
            if (((Boolean) filterSequence.predicate.h(item)).booleanValue()) {
                state = 1;
                nextItem = item;
                return;
            }
        }
        state = 0;
    }

    @Override public boolean hasNext() {
        // Calling hasNext repeatedly without next does not advance the source.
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
        // Clearing nextItem drops the held reference, and resetting state to -1 makes the next
        // call fetch a new element.
        nextItem = null;
        state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
