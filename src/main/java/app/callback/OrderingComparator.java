/*
 * Provides two orderings behind one Comparator class, selected by kind: kind 0 compares Size
 * values by pixel area, and any other kind compares byte arrays by length, then content.
 */
package app.callback;

import android.util.Size;

import comparators.ByteArrayComparators;

import java.util.Comparator;

public final class OrderingComparator implements Comparator{
    public static final OrderingComparator AREA_ORDER = new OrderingComparator(0);
    public static final OrderingComparator BYTES_ORDER = new OrderingComparator(1);
    public final int kind;

    public OrderingComparator(int kind) {
        this.kind = kind;
    }



    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                Size a = (Size) left;
                Size b = (Size) right;
                // Multiplying as longs keeps large areas from overflowing int, and signum reduces
                // the difference to -1, 0 or 1; for example, 1920x1080 against 1280x720 gives
                // 2073600 - 921600, so 1.
                return Long.signum((((long) a.getWidth()) * ((long) a.getHeight())) - (((long) b.getWidth()) * ((long) b.getHeight())));
            default:
                byte[] aBytes = (byte[]) left;
                byte[] bBytes = (byte[]) right;
                Comparator comparator2 = ByteArrayComparators.LEXICOGRAPHIC;
                // Shorter arrays order first; equal lengths compare by the first differing byte
                if (aBytes.length != bBytes.length) {
                    return aBytes.length - bBytes.length;
                }
                for (int i = 0; i < aBytes.length; i++) {
                    if (aBytes[i] != bBytes[i]) {
                        // Bytes compare as signed values, so 0x80 (-128) orders before 0x01.
                        return aBytes[i] - bBytes[i];
                    }
                }
                return 0;
        }
    }

}
