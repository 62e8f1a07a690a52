/*
 * A lazy sequence that keeps the source elements whose predicate result equals sendWhen: true
 * keeps the matches, false keeps the rejects. Each iterator() call starts a fresh
 * FlaggedFilterIterator over a new source iterator.
 */
package sequences;

import fb.l_2;

import java.util.Iterator;

public final class FlaggedFilterSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final boolean sendWhen;
    public final l_2<T, Boolean> predicate;

    public FlaggedFilterSequence(Sequence<? extends T> source, boolean sendWhen, l_2<? super T, Boolean> predicate) {
        this.source = (Sequence<T>) source;
        this.sendWhen = sendWhen;
        this.predicate = (l_2<T, Boolean>) predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FlaggedFilterIterator<>(this);
    }
}
