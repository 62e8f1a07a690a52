/*
 * A lazy mapping sequence: each iterator() call creates a MappingIterator over a fresh source
 * iterator and applies transform to each element as next() pulls it.
 */
package sequences;

import fb.l_2;

import java.util.Iterator;

public final class MappingSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final l_2<T, R> transform;

    public MappingSequence(Sequence<? extends T> source, l_2<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (l_2<T, R>) transform;
    }
    @Override
    public Iterator<R> iterator() {
        return new MappingIterator();
    }

    final class MappingIterator implements Iterator<R>, hb.a_2 {
        /**
         * This is initialised when the MappingIterator is created, so each traversal reads the
         * source anew.
         */
        public final Iterator<T> iterator = source.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public R next() {
            // Nothing is cached: transform runs once per next() call, and hasNext() never invokes
            // it.
            return (R) transform.h(iterator.next());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
