/*
 * A lazy sequence that pairs a source with a predicate; each iterator() call builds a new
 * FilterIterator that reads both fields, so nothing is evaluated before iteration starts.
 */
package sequences;

import fb.l_2;

import java.util.Iterator;

public final class FilterSequence<T> implements Sequence<T> {

    public final Sequence<T> source;
    public final l_2<T, Boolean> predicate;

    public FilterSequence(Sequence<? extends T> source, l_2<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.predicate = (l_2<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilterIterator<T>(this);
    }
}
