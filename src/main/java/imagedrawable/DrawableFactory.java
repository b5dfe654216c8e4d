/*
 * Turns Fresco's closeable animated images into animated drawables. createDrawable accepts only
 * CloseableAnimatedImage, takes its image result and bitmap config, and asks
 * createAnimationBackend for a backend. That method combines a drawable backend, a frame cache
 * chosen by cachingStrategy, a frame renderer, and an optional preparer and preparation strategy
 * into a BitmapAnimationBackend. The backend is wrapped with an inactivity check driven by the
 * monotonic clock and the scheduled executor. The result goes into AnimatedDrawable2, or into
 * KAnimatedDrawable2 when useKAnimatedDrawable yields true.
 */
package imagedrawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.time.MonotonicClock;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.BitmapFrameRenderer;
import com.facebook.fresco.animation.bitmap.cache.AnimationFrameCacheKey;
import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;
import com.facebook.fresco.animation.bitmap.cache.KeepLastFrameCache;
import com.facebook.fresco.animation.bitmap.cache.NoOpCache;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparationStrategy;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparer;
import com.facebook.fresco.animation.bitmap.preparation.DefaultBitmapFramePreparer;
import com.facebook.fresco.animation.bitmap.preparation.FixedNumberBitmapFramePreparationStrategy;
import com.facebook.fresco.animation.bitmap.preparation.FrameLoaderStrategy;
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.FrameLoaderFactory;
import com.facebook.fresco.animation.bitmap.wrapper.AnimatedDrawableBackendAnimationInformation;
import com.facebook.fresco.animation.bitmap.wrapper.AnimatedDrawableBackendFrameRenderer;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.KAnimatedDrawable2;
import com.facebook.fresco.vito.options.ImageOptions;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.impl.AnimatedFrameCache;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds drawables only for CloseableAnimatedImage. Settings are read through their providers each time a
 * drawable is built, not cached in the constructor.
 */
public class DrawableFactory implements com.facebook.imagepipeline.drawable.DrawableFactory {
    private final MonotonicClock monotonicClock;
    private final PlatformBitmapFactory platformBitmapFactory;
    private final CountingMemoryCache<CacheKey, CloseableImage> backingCache;
    private final AnimatedDrawableBackendProvider backendProvider;
    private final ScheduledExecutorService scheduledExecutor;
    private final ExecutorService executor;
    private final Supplier<Integer> cachingStrategy;
    /**
     * A positive count turns on the fixed-number preparation strategy and a
     * DefaultBitmapFramePreparer in createAnimationBackend.
     */
    private final Supplier<Integer> numberOfFramesToPrepare;
    private final Supplier<Boolean> useDeepEqualsForCacheKey;
    /**
     * This supplier is read separately for the renderer, the strategy choice and the
     * BitmapAnimationBackend, so each build reads it three times.
     */
    private final Supplier<Boolean> useNewBitmapRender;
    private final Supplier<Integer> animationFpsLimit;
    private final Supplier<Boolean> downscaleFrameToDrawableDimensions;
    private final Supplier<Integer> bufferLengthMilliseconds;
    private final Supplier<Boolean> useKAnimatedDrawable = Suppliers.BOOLEAN_FALSE;

    /**
     * The constructor only stores references and reads no supplier. Supplier values may therefore
     * change between builds and take effect on the next createDrawable call.
     */
    public DrawableFactory(AnimatedDrawableBackendProvider backendProvider, ScheduledExecutorService scheduledExecutor, ExecutorService executor, final MonotonicClock monotonicClock, final PlatformBitmapFactory platformBitmapFactory, CountingMemoryCache<CacheKey, CloseableImage> backingCache, final Supplier<Integer> cachingStrategy, final Supplier<Integer> numberOfFramesToPrepare, final Supplier<Boolean> useDeepEqualsForCacheKey, final Supplier<Boolean> useNewBitmapRender, final Supplier<Boolean> downscaleFrameToDrawableDimensions, final Supplier<Integer> animationFpsLimit, final Supplier<Integer> bufferLengthMilliseconds) {
        this.backendProvider = backendProvider;
        this.scheduledExecutor = scheduledExecutor;
        this.executor = executor;
        this.monotonicClock = monotonicClock;
        this.platformBitmapFactory = platformBitmapFactory;
        this.backingCache = backingCache;
        this.cachingStrategy = cachingStrategy;
        this.numberOfFramesToPrepare = numberOfFramesToPrepare;
        this.useDeepEqualsForCacheKey = useDeepEqualsForCacheKey;
        this.useNewBitmapRender = useNewBitmapRender;
        this.animationFpsLimit = animationFpsLimit;
        this.downscaleFrameToDrawableDimensions = downscaleFrameToDrawableDimensions;
        this.bufferLengthMilliseconds = bufferLengthMilliseconds;
    }

    private AnimatedDrawableBackend createAnimatedDrawableBackend(AnimatedImageResult imageResult) {
        AnimatedImage image = imageResult.getImage();
        // The frame rectangle starts at 0,0 with right edge the image's width and bottom edge its height.
        return this.backendProvider.get(imageResult, new Rect(0, 0, image.getWidth(), image.getHeight()));
    }

    /**
     * useDeepEqualsForCacheKey is read once per call and kept in the key alongside the hash. The
     * frames themselves live in the shared backingCache.
     */
    private AnimatedFrameCache createAnimatedFrameCache(AnimatedImageResult imageResult) {
        // The cache is keyed by the result's hashCode, so results that hash equally share
        // entries.
        return new AnimatedFrameCache(new AnimationFrameCacheKey(imageResult.hashCode(), this.useDeepEqualsForCacheKey.get()), this.backingCache);
    }

    /**
     * The order of steps matters. The drawable backend feeds both AnimationInformation and the
     * renderer, and the frame cache must exist before the renderer because the renderer takes it.
     */
    private AnimationBackend createAnimationBackend(AnimatedImageResult imageResult, Bitmap.Config config, ImageOptions options) {
        AnimatedDrawableBackend drawableBackend = createAnimatedDrawableBackend(imageResult);
        AnimationInformation animationInformation = new AnimatedDrawableBackendAnimationInformation(drawableBackend);
        BitmapFrameCache frameCache = createBitmapFrameCache(imageResult);
        AnimatedDrawableBackendFrameRenderer frameRenderer = new AnimatedDrawableBackendFrameRenderer(frameCache, drawableBackend, this.useNewBitmapRender.get());
        // For example, a value of 3 gives FixedNumberBitmapFramePreparationStrategy(3) and a
        // preparer built with config.
        int framesToPrepare = this.numberOfFramesToPrepare.get();
        BitmapFramePreparationStrategy preparationStrategy = null;
        BitmapFramePreparer framePreparer = null;
        // If numberOfFramesToPrepare is zero or negative, there is no strategy and no preparer.
        if (framesToPrepare > 0) {
            preparationStrategy = new FixedNumberBitmapFramePreparationStrategy(framesToPrepare);
            framePreparer = createBitmapFramePreparer(frameRenderer, config);
        }
        // strategy may still be null here, and in that case BitmapAnimationBackend receives null
        // for it.
        BitmapFramePreparationStrategy strategy = preparationStrategy;
        // When useNewBitmapRender is true, this strategy replaces the fixed-number one even if
        // framesToPrepare was positive.
        if (this.useNewBitmapRender.get()) {
            // framePreparer is kept even when the strategy is replaced, so a positive
            // framesToPrepare still builds a preparer. The loader factory reads the FPS limit and
            // the buffer length at this point.
            strategy = new FrameLoaderStrategy(imageResult.getSource(), animationInformation, frameRenderer, new FrameLoaderFactory(this.platformBitmapFactory, this.animationFpsLimit.get(), this.bufferLengthMilliseconds.get()), this.downscaleFrameToDrawableDimensions.get());
        }
        // The inactivity-check delegate gets the monotonic clock and the scheduled executor. The
        // preparer may be null, and the last BitmapAnimationBackend argument is always null.
        return AnimationBackendDelegateWithInactivityCheck.createForBackend(new BitmapAnimationBackend(this.platformBitmapFactory, frameCache, animationInformation, frameRenderer, this.useNewBitmapRender.get(), strategy, framePreparer, null), this.monotonicClock, this.scheduledExecutor);
    }

    private BitmapFrameCache createBitmapFrameCache(AnimatedImageResult imageResult) {
        // Only modes 1 and 2 call createAnimatedFrameCache, so other modes never touch
        // backingCache or read useDeepEqualsForCacheKey.
        int mode = this.cachingStrategy.get();
        // Modes 1 and 2 both use the animated frame cache, and only mode 1 passes true. Mode 3 gives
        // KeepLastFrameCache, and every other value gives NoOpCache.
        return (mode == 1 || mode == 2) ? new FrescoFrameCache(createAnimatedFrameCache(imageResult), mode == 1) : mode != 3 ? new NoOpCache() : new KeepLastFrameCache();
    }

    /**
     * The plain executor goes only to this preparer, while scheduledExecutor is used only for the
     * inactivity check.
     */
    private BitmapFramePreparer createBitmapFramePreparer(BitmapFrameRenderer frameRenderer, Bitmap.Config config) {
        // A null config falls back to ARGB_8888. That covers images without a bitmap config.
        return new DefaultBitmapFramePreparer(this.platformBitmapFactory, frameRenderer, config == null ? Bitmap.Config.ARGB_8888 : config, this.executor);
    }

    @Override
    public Drawable createDrawable(CloseableImage image) {
        // Returns null for anything supportsImageType rejects. That is also why the cast below always holds.
        if (!supportsImageType(image)) {
            return null;
        }
        // getImage() may return null. The config passed on is then null, and a preparer, if one is
        // built, turns it into ARGB_8888.
        CloseableAnimatedImage animatedImage = (CloseableAnimatedImage) image;
        AnimatedImage imageInfo = animatedImage.getImage();
        // Preconditions.checkNotNull throws NullPointerException when the animated image carries
        // no image result. options is passed as null.
        AnimationBackend backend = createAnimationBackend(Preconditions.checkNotNull(animatedImage.getImageResult()), imageInfo != null ? imageInfo.getAnimatedBitmapConfig() : null, null);
        // useKAnimatedDrawable is fixed at Suppliers.BOOLEAN_FALSE and is not set by the constructor.
        return this.useKAnimatedDrawable.get() ? new KAnimatedDrawable2(backend) : new AnimatedDrawable2(backend);
    }

    @Override
    public boolean supportsImageType(CloseableImage image) {
        // instanceof is false for null, so createDrawable returns null for a null image.
        // Subclasses of CloseableAnimatedImage also pass.
        return image instanceof CloseableAnimatedImage;
    }
}
