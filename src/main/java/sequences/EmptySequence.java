/*
 * A single shared Sequence whose iterator() always returns the static ya.k_2.a; generateSequence
 * returns it for a null seed.
 */
package sequences;

import java.util.Iterator;

public final class EmptySequence implements Sequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return ya.k_2.a;
    }

}
