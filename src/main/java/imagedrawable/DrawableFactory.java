package imagedrawable;

import B8.n_2;
import B8.o_2;

import G9.a_2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import g9.f_2;

import i9.k_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import image.c_2;
import image.e_2;

import w9.b_2;

/**
 * Builds drawables only for H9.c_2 images. Settings are read through their providers each time a
 * drawable is built, not cached in the constructor.
 */
public class DrawableFactory implements a_2 {
    private final I8.b_2 cacheKeyFactory;
    private final z9.d_2 bitmapPool;
    private final A9.n_2 bufferFactory;
    private final b_2 frameFactory;
    private final ScheduledExecutorService scheduledExecutor;
    private final ExecutorService executor;
    private final n_2 imageFormatMode;
    private final n_2 frameCacheSize;
    private final n_2 cacheLookupEnabled;
    private final n_2 animatedEnabled;
    private final n_2 maxWidth;
    private final n_2 downscaleFlag;
    private final n_2 maxHeight;
    private final n_2 drawableOptionFlag = o_2.b;

    public DrawableFactory(b_2 frameFactory, ScheduledExecutorService scheduledExecutor, ExecutorService executor, final I8.b_2 cacheKeyFactory, final z9.d_2 bitmapPool, A9.n_2 bufferFactory, final n_2 imageFormatMode, final n_2 frameCacheSize, final n_2 cacheLookupEnabled, final n_2 animatedEnabled, final n_2 downscaleFlag, final n_2 maxWidth, final n_2 maxHeight) {
        this.frameFactory = frameFactory;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.cacheKeyFactory = cacheKeyFactory;
        this.bitmapPool = bitmapPool;
        this.bufferFactory = bufferFactory;
        this.imageFormatMode = imageFormatMode;
        this.frameCacheSize = frameCacheSize;
        this.cacheLookupEnabled = cacheLookupEnabled;
        this.animatedEnabled = animatedEnabled;
        this.maxWidth = maxWidth;
        this.downscaleFlag = downscaleFlag;
        this.maxHeight = maxHeight;
    }

    private u9.a_2 createFrameProvider(e_2 imageRequest) {
        c_2 image = imageRequest.d();
        // The frame rectangle starts at 0,0 with right edge image.b() and bottom edge image.a().
        return this.frameFactory.a(imageRequest, new Rect(0, 0, image.b(), image.a()));
    }

    private w9.c_2 createCacheBackend(e_2 imageRequest) {
        // The cache is keyed by the request's hashCode, so requests that hash equally share
        // entries.
        return new w9.c_2(new f9.a_2(imageRequest.hashCode(), (Boolean) this.cacheLookupEnabled.get()), this.bufferFactory);
    }

    private d9.a_2 createAnimationBackend(e_2 imageRequest, Bitmap.Config config, q9.c_2 listener) {
        u9.a_2 frameProvider = createFrameProvider(imageRequest);
        j9.a_2 frameInfo = new j9.a_2(frameProvider);
        e9.b_2 decoder = createDecoder(imageRequest);
        j9.b_2 frameRenderer = new j9.b_2(decoder, frameProvider, (Boolean) this.animatedEnabled.get());
        int framesToPrepare = ((Integer) this.frameCacheSize.get()).intValue();
        g9.a_2 preparer = null;
        g9.b_2 postProcessor = null;
        // If frameCacheSize is zero or negative, there is no preparer and no post-processor.
        if (framesToPrepare > 0) {
            preparer = new g9.d_2(framesToPrepare);
            postProcessor = createPostProcessor(frameRenderer, config);
        }
        g9.a_2 strategy = preparer;
        // When animatedEnabled is true, this strategy replaces the preparer even if
        // framesToPrepare was positive.
        if (((Boolean) this.animatedEnabled.get()).booleanValue()) {
            strategy = new f_2(imageRequest.e(), frameInfo, frameRenderer, new k_2(this.bitmapPool, ((Integer) this.maxWidth.get()).intValue(), ((Integer) this.maxHeight.get()).intValue()), ((Boolean) this.downscaleFlag.get()).booleanValue());
        }
        return d9.c_2.r(new e9.a_2(this.bitmapPool, decoder, frameInfo, frameRenderer, ((Boolean) this.animatedEnabled.get()).booleanValue(), strategy, postProcessor, null), this.cacheKeyFactory, this.scheduledExecutor);
    }

    private e9.b_2 createDecoder(e_2 imageRequest) {
        int mode = ((Integer) this.imageFormatMode.get()).intValue();
        // Modes 1 and 2 both use the cache backend, and only mode 1 passes true. Mode 3 gives
        // f9.c_2, and every other value gives f9.d_2.
        return (mode == 1 || mode == 2) ? new f9.b_2(createCacheBackend(imageRequest), mode == 1) : mode != 3 ? new f9.d_2() : new f9.c_2();
    }

    private g9.b_2 createPostProcessor(e9.c_2 frames, Bitmap.Config config) {
        // A null config falls back to ARGB_8888. That covers images without info in a().
        return new g9.c_2(this.bitmapPool, frames, config == null ? Bitmap.Config.ARGB_8888 : config, this.executor);
    }

    @Override
    public Drawable a(H9.e_2 image) {
        // Returns null for anything b() rejects. That is also why the cast below always holds.
        if (!b(image)) {
            return null;
        }
        H9.c_2 animatedImage = (H9.c_2) image;
        c_2 imageInfo = animatedImage.t0();
        d9.a_2 backend = createAnimationBackend((e_2) B8.k_2.g(animatedImage.C0()), imageInfo != null ? imageInfo.i() : null, null);
        // drawableOptionFlag is fixed at o_2.b and is not set by the constructor.
        return ((Boolean) this.drawableOptionFlag.get()).booleanValue() ? new k9.f_2(backend) : new k9.b_2(backend);
    }

    @Override
    public boolean b(H9.e_2 image) {
        return image instanceof H9.c_2;
    }
}
