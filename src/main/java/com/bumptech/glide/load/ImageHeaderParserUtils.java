/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and returns
 * the first answer that is not -1 or UNKNOWN. For streams it marks the start and resets after
 * every parser, so each parser reads from the first byte. A stream that does not support mark is
 * wrapped in a RecyclableBufferedInputStream backed by the shared ArrayPool. A null input gives -1
 * or UNKNOWN, and so does an empty parser list.
 */
package com.bumptech.glide.load;

import pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The read limit is 5 × 1024 × 1024 = 5,242,880 bytes. If a parser reads further than
        // that, reset may fail.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation == -1) {
                    continue;
                } else {
                    return orientation;
                }
            } finally {
                // This runs on the returning path as well, so the stream is rewound to its mark
                // even after a parser produces an answer or throws.
                is.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type == ImageHeaderParser.ImageType.UNKNOWN) {
                    continue;
                } else {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Buffers need no mark or reset here; each parser is handed the same ByteBuffer in turn.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parsers.get(i).getType(buffer);
            if (type == ImageHeaderParser.ImageType.UNKNOWN) {
                continue;
            } else {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
