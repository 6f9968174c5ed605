/*
 * Asks a list of header parsers, one at a time, for an image's type or orientation and returns the
 * first answer that is not the "unknown" value. Both methods read the same stream: they mark it
 * once and reset it after each parser, so every parser starts from the same byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class a_2 {
    /**
     * Returns UNKNOWN for a null stream, for an empty parser list, or when every parser answers
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(ArrayList parsers,
            InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // reset needs mark support, so a stream without it is wrapped in a buffered stream that
        // takes its buffers from the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the stream so it can be rewound after each parser.
        is.mark(5242880);
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs on return and on exception alike; an IOException from a parser still ends
                // the loop and propagates after the reset.
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same walk as b, with -1 as the "no answer" value: a null stream or all parsers giving -1
     * yields -1, and answers -1 then 6 yield 6.
     */
    public static int a(ArrayList parsers,
            InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is != null) {
            if (!is.markSupported()) {
                is = new RecyclableBufferedInputStream(is, byteArrayPool);
            }
            // Mark the stream so it can be rewound after each parser.
            is.mark(5242880);
            int parserCount = parsers.size();
            for (int i = 0; i < parserCount; i++) {
                ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
                try {
                    int orientation = parser.getOrientation(is, byteArrayPool);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    is.reset();
                }
            }
        }
        return -1;
    }
}
