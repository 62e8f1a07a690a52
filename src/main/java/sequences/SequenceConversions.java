/*
 * Converts a sequence into lists: toMutableList drains the sequence's iterator into a new
 * ArrayList in iteration order, and toList passes that list to w0.x.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import w6.w0;

@SuppressWarnings({"NullableProblems", "unchecked"})
public class SequenceConversions extends SequenceHelpers {

    public static <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        // An empty sequence yields an empty list, and a single-pass sequence is used up by this
        // loop.
        List<T> arrayList = new ArrayList<>();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return w0.x(toMutableList(sequence));
    }
}
