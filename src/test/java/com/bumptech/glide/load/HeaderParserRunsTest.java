/*
 * Runs HeaderParserRuns over a JPEG carrying an orientation tag and over a PNG, through three
 * inputs: a marked stream, a ByteBuffer and fresh file descriptors. Each input path must leave the
 * input readable again, so the same source answers getType, getOrientation and hasJpegMpf in turn.
 * It also checks the unknown answers for null input and for an empty parser list.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserRunsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One DefaultImageHeaderParser, so each call has exactly one parser to try.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * Supplies the byte arrays that the stream and descriptor paths borrow. The buffer form of
     * getType takes no pool.
     */
    private final LruArrayPool pool = new LruArrayPool();

    private File image(String name, Bitmap.CompressFormat format) throws Exception {
        File file = folder.newFile(name);
        // An 8x6 bitmap in a single color is enough to produce a valid header. ARGB_8888 keeps an
        // alpha channel, and the PNG is later expected as PNG_A.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    // A fresh descriptor per run: under Robolectric lseek does not rewind, and closing one throws.
    private static ParcelFileDescriptorRewinder descriptor(File file) throws Exception {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void jpegAndPngHeadersReadThroughStreamBufferAndDescriptor() throws Exception {
        // A compressed JPEG with a hand-made EXIF segment (orientation 6) put right after its SOI.
        File jpeg = image("a.jpg", Bitmap.CompressFormat.JPEG);
        // The compressed bytes are read first, because the FileOutputStream below truncates the
        // file.
        byte[] body = Files.readAllBytes(jpeg.toPath());
        byte[] exif = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            out.write(exif);
            // Offset 2 drops the compressed file's first two bytes, so they are not written a
            // second time after the segment.
            out.write(body, 2, body.length - 2);
        }
        File png = image("b.png", Bitmap.CompressFormat.PNG);

        // Stream path: each run resets the stream to its mark, so the next run reads the header again.
        try (InputStream in = new BufferedInputStream(new FileInputStream(jpeg))) {
            assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserRuns.getType(parsers, in, pool));
            assertEquals(6, HeaderParserRuns.getOrientation(parsers, in, pool));
            assertFalse(HeaderParserRuns.hasJpegMpf(parsers, in, pool));
        }
        // Buffer path: the buffer is rewound after each parser, so it can be read again.
        ByteBuffer buffer = ByteBufferUtil.fromFile(png);
        ImageHeaderParser.ImageType pngType = HeaderParserRuns.getType(parsers, buffer);
        assertEquals(ImageHeaderParser.ImageType.PNG_A, pngType);
        // The PNG carries no orientation, so the answer is -1.
        assertEquals(-1, HeaderParserRuns.getOrientation(parsers, buffer, pool));
        // A second getType on the same buffer gives the same type, which shows the buffer's
        // position was restored.
        assertEquals(pngType, HeaderParserRuns.getType(parsers, buffer));
        // File-descriptor path.
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserRuns.getType(parsers, descriptor(jpeg), pool));
        assertEquals(6, HeaderParserRuns.getOrientation(parsers, descriptor(jpeg), pool));
        assertFalse(HeaderParserRuns.hasJpegMpf(parsers, descriptor(jpeg), pool));
        // Null input and an empty parser list give the "unknown" answers.
        assertEquals(-1, HeaderParserRuns.getOrientation(parsers, (InputStream) null, pool));
        // With no parsers to ask, the result is UNKNOWN even for a readable buffer.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserRuns.getType(Collections.emptyList(), buffer));
        // The cast selects the ByteBuffer overload. A null buffer gives false.
        assertFalse(HeaderParserRuns.hasJpegMpf(parsers, (ByteBuffer) null, pool));
    }
}
