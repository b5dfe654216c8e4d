/*
 * Compresses a bitmap resource into a byte array resource using a configurable format and quality,
 * defaulting to JPEG at quality 100.
 */
package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import bytes.ByteArrayResource;

/**
 * A {@link Transcoder} that compresses {@link Bitmap}s into byte array resources.
 */
public class BitmapEncoder implements Transcoder {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        // Bitmap.compress accepts quality only in 0–100 and ignores it for lossless formats such
        // as PNG.
        this.quality = quality;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final Bitmap bitmap = (Bitmap) resource.get();
        bitmap.compress(format, quality, stream);
        // The input is recycled only after compress has written into the stream, so callers must
        // not use the input resource once this returns.
        resource.recycle();
        return new ByteArrayResource(stream.toByteArray());
    }

}
