/*
 * Picks a transcoder by the drawable's concrete type. A bitmap drawable has its bitmap rewrapped
 * through BitmapUtils with the pool and sent to the bitmap transcoder, and a gif drawable goes to
 * the gif transcoder as-is. Any other drawable yields null.
 */
package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import bitmap.BitmapUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Transcodes a {@link Drawable} by handing bitmap drawables to one transcoder and gif drawables to another.
 */
public final class DrawableTranscoder implements Transcoder {
    private final Transcoder bitmapTranscoder;
    private final Transcoder gifTranscoder;
    private final BitmapPool bitmapPool;

    public DrawableTranscoder(BitmapPool bitmapPool, Transcoder bitmapTranscoder, Transcoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    /**
     * Returns its argument unchanged, so the gif transcoder receives the original drawable
     * resource rather than a new wrapper.
     */
    private static Resource passThrough(Resource resource) {
        return resource;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // Only the extracted bitmap is rewrapped. This branch does not recycle the original
            // drawable resource.
            Resource bitmapResource = BitmapUtils.obtain(bitmap, bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(passThrough(resource), options);
        }
        // Callers must handle null for drawables that are neither bitmap nor gif drawables, such
        // as a ColorDrawable.
        return null;
    }
}
