/*
 * Carries the inputs of one image load: a bitmap source, sample size, cache key, pooled buffer
 * reference and frame list. fromSource fills only the source and leaves the sample size 0 and the
 * rest null. The builder constructor copies each field from ImageRequestBuilder's getters, which
 * hand out the buffer through F8.a_2.l0 and the frames through F8.a_2.o0. build() then passes its
 * own copies to t0 and C0.
 */
package image;

import B8.k_2;

import java.util.List;

/**
 * 图像请求类<br/>
 * 表示一个图像加载请求，包含缓存键、位图来源、采样大小和帧列表<br/>
 */
public class ImageRequest {
    /**
     * 位图图像来源
     */
    private final BitmapSource source;
    private final int sampleSize;
    private List frames;
    private F8.a_2 pooledBuffer;
    /**
     * 缓存键
     */
    private String cacheKey;

    private ImageRequest(BitmapSource source) {
        this.source = (BitmapSource) k_2.g(source);
        this.sampleSize = 0;
    }

    /**
     * Must read the buffer and frames here, because build()'s finally block clears the builder's
     * fields as soon as this constructor returns.
     */
    ImageRequest(ImageRequestBuilder imageRequestBuilder) {
        this.source = (BitmapSource) k_2.g(imageRequestBuilder.getSource());
        this.sampleSize = imageRequestBuilder.getSampleSize();
        this.pooledBuffer = imageRequestBuilder.getPooledBuffer();
        this.frames = imageRequestBuilder.getFrames();
        imageRequestBuilder.getTransformation();
        this.cacheKey = imageRequestBuilder.getCacheKey();
    }

    /**
     * 从指定图像来源创建图像请求
     *
     * @param imageSource 指定图像来源
     * @return 创建了图像请求
     */
    public static ImageRequest fromSource(BitmapSource imageSource) {
        return new ImageRequest(imageSource);
    }

    /**
     * 获取变换对象。
     *
     * @return 始终返回null。
     */
    public Q9.a_2 getTransformation() {
        return null;
    }

    /**
     * 获取源。
     *
     * @return 源对象。
     */
    public BitmapSource getSource() {
        return source;
    }

    /**
     * 获取缓存键。
     *
     * @return 缓存键。
     */
    public String getCacheKey() {
        return cacheKey;
    }


    /**
     * 获取图像请求构建器。
     *
     * @param imageSource 图像来源
     * @return 新的图像请求构建器。
     */
    public static ImageRequestBuilder builder(BitmapSource imageSource) {
        return new ImageRequestBuilder(imageSource);
    }

    /**
     * Synchronized so that concurrent calls run one at a time. After the first call both fields
     * are null, so a repeat call passes null to t0 and C0.
     */
    public synchronized void release() {
        F8.a_2.t0(this.pooledBuffer);
        this.pooledBuffer = null;
        F8.a_2.C0(this.frames);
        this.frames = null;
    }
}
