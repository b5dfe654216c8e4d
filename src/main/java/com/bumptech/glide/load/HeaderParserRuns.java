/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation, its type, or
 * whether it has JPEG MPF data. The image can come from an InputStream, a ByteBuffer or a file
 * descriptor. Each public method wraps a single parser call in a small callback, and a private
 * loop per question runs that callback over the list. After every parser, the callbacks put the
 * source back at its start, so each parser and the caller afterwards see the whole header. Streams
 * are marked and reset, buffers are rewound, and descriptors get a new stream for each parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import Q5.Q_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs each ImageHeaderParser in list order and returns the first conclusive answer: an
 * orientation other than -1, a type other than UNKNOWN, or true. A parser that throws ends the
 * search.
 */
public abstract class HeaderParserRuns {

    /**
     * Each reader puts one question to one parser, so the loop for that question stays the same
     * whichever source is used.
     */
    private interface JpegMpfReader {
        boolean a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A parser that cannot tell answers UNKNOWN, which the type loop treats as no answer.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * -1 means the parser found no orientation; the loop then asks the next parser.
     */
    private interface OrientationReader {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation from a file descriptor. Each parser gets a new Q_2 over the descriptor returned
     * by a(). After the parser, k() and a() are called again, whether it returned or threw.
     */
    public static int getOrientation(final List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                Q_2 bufferedStream = null;
                int orientation;
                try {
                    // A new stream is built for each parser from the descriptor just rewound, so
                    // every parser starts at the beginning of the file, however much the previous
                    // parser consumed.
                    bufferedStream = new Q_2(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(bufferedStream, arrayPool);
                } catch (Throwable th2) {
                    // Null only when building the stream itself threw.
                    if (bufferedStream != null) {
                        bufferedStream.k();
                    }
                    // The descriptor is rewound on the failing path too, so the caller is not left
                    // at the position where the parser stopped.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th2;
                }
                // The success path repeats the same cleanup, in the same order: k() first, then
                // the rewind.
                bufferedStream.k();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    /**
     * A null stream gives -1. A stream without mark support is wrapped in Q_2 before it is marked.
     */
    public static int getOrientation(final List list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream that already supports mark is used as it is, so the caller's own stream is
        // marked, and after the last parser it is reset to that mark.
        if (!inputStream.markSupported()) {
            inputStream = new Q_2(inputStream, arrayPool);
        }
        // Marked so every parser can reset the stream to its start.
        inputStream.mark(5242880);
        // The readlimit 5242880 is 5 × 1024 × 1024 bytes. Under the InputStream contract, reset
        // may throw if a parser reads beyond it.
        final InputStream markedStream = inputStream;
        // markedStream is a final copy because the anonymous class needs an effectively final
        // reference, and inputStream may have been reassigned to the wrapper.
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Runs on every exit, so the next parser, or the caller afterwards, reads from
                    // the mark.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives -1. ByteBufferUtil.rewind runs on the buffer after every parser,
     * including one that throws.
     */
    public static int getOrientation(final List list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        // A buffer needs no mark, since its position is its only state, and that position is
        // rewound after each parser.
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * An empty list, or no parser returning other than -1, gives -1.
     */
    private static int getOrientationInternal(List list, OrientationReader orientationCallback) throws IOException {
        int size = list.size();
        // With parsers answering -1 and then 6, the result is 6, and any later parsers are not
        // called.
        for (int i = 0; i < size; i++) {
            int iParse = orientationCallback.a((ImageHeaderParser) list.get(i));
            if (iParse != -1) {
                return iParse;
            }
        }
        return -1;
    }

    /**
     * Image type from a file descriptor, with the same per-parser stream handling as for
     * orientation.
     */
    public static ImageHeaderParser.ImageType getType(final List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                Q_2 bufferedStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    // As for orientation, each parser reads its own new stream over the rewound
                    // descriptor.
                    bufferedStream = new Q_2(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(bufferedStream);
                } catch (Throwable th2) {
                    if (bufferedStream != null) {
                        bufferedStream.k();
                    }
                    // Rewound before rethrowing, so the failure leaves the descriptor at its
                    // start.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th2;
                }
                bufferedStream.k();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * A null stream gives UNKNOWN. Marking and reset work as for orientation.
     */
    public static ImageHeaderParser.ImageType getType(final List list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            // Only the local reference changes; from here on, the caller's stream is read through
            // the wrapper.
            inputStream = new Q_2(inputStream, arrayPool);
        }
        // Marked so every parser can reset the stream to its start.
        inputStream.mark(5242880);
        // The same read limit as for orientation applies here, and in the stream variant of
        // hasJpegMpf.
        final InputStream markedStream = inputStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN. This variant takes no array pool.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * An empty list, or every parser returning UNKNOWN, gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List list, TypeReader imageTypeCallback) throws IOException {
        int size = list.size();
        // With parsers answering UNKNOWN and then JPEG, JPEG is returned, and later parsers are
        // skipped.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageTypeParse = imageTypeCallback.a((ImageHeaderParser) list.get(i));
            if (imageTypeParse != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageTypeParse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Boolean check from a file descriptor, with the same per-parser stream handling as above.
     */
    public static boolean hasJpegMpf(final List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return hasJpegMpfInternal(list, new JpegMpfReader() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                Q_2 bufferedStream = null;
                boolean result;
                try {
                    // The flag is read from a new stream over the descriptor just rewound, one
                    // stream per parser.
                    bufferedStream = new Q_2(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    result = imageHeaderParser.hasJpegMpf(bufferedStream, arrayPool);
                } catch (Throwable th2) {
                    if (bufferedStream != null) {
                        bufferedStream.k();
                    }
                    // The descriptor is rewound even when the parser throws, before the exception
                    // goes on to the caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th2;
                }
                bufferedStream.k();
                parcelFileDescriptorRewinder.rewindAndGet();
                return result;
            }
        });
    }

    /**
     * A null stream gives false.
     */
    public static boolean hasJpegMpf(List list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return false;
        }
        if (!inputStream.markSupported()) {
            inputStream = new Q_2(inputStream, arrayPool);
        }
        // Marked so every parser can reset the stream to its start.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return hasJpegMpfInternal(list, new JpegMpfReader() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    // reset runs in finally, so even a true answer leaves the stream at its mark
                    // for the caller.
                    return imageHeaderParser.hasJpegMpf(markedStream, arrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives false.
     */
    public static boolean hasJpegMpf(List list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return false;
        }
        return hasJpegMpfInternal(list, new JpegMpfReader() {
            @Override
            public boolean a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.hasJpegMpf(byteBuffer, arrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * True as soon as any parser returns true; an empty list gives false.
     */
    private static boolean hasJpegMpfInternal(List list, JpegMpfReader booleanCallback) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // A false answer means only that this parser found none, so the next parser is asked.
            // With answers false and then true, the result is true, and a third parser is never
            // called.
            if (booleanCallback.a((ImageHeaderParser) list.get(i))) {
                return true;
            }
        }
        return false;
    }
}
