/*
 * Static sequence factories: asSequence turns an iterator into a single-pass sequence, and
 * generateSequence starts from a seed and returns EmptySequence.INSTANCE when the seed is null.
 */
package sequences;

import fb.l_2;

import java.util.Iterator;

public class SequencesKt extends a0.j_2 {

    public static <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        z.d_2.g(it, "<this>");
        // Every iterator() call returns the same iterator object, so a second traversal sees only
        // the elements the first one left.
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) it;
            }
        };
        // The anonymous class is never a ConstrainedOnceSequence, so the result is always wrapped.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }

    public static <T> Sequence<T> generateSequence(T t, l_2<? super T, ? extends T> function1) {
        // Supplies the seed value as the first element.
        final class SeedFunction extends gb.h_2<T> implements fb.a_2<T> {
            SeedFunction() {
                super(0);
            }

            @Override
            public final T a() {
                return t;
            }
        }
        return t == null ? EmptySequence.INSTANCE : new GeneratorSequence(new SeedFunction(), function1);
    }
}
