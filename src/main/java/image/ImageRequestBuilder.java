package image;

import java.util.List;

/**
 * 图像请求构建器类<br/>
 * 用于构建ImageRequest对象<br/>
 */
public class ImageRequestBuilder {
    private final BitmapSource source;
    private String cacheKey;
    private int sampleSize;
    private F8.a_2 pooledBuffer;
    private List frames;

    /**
     * Package-private; use ImageRequest.builder. sampleSize starts at 0 and the other fields at
     * null.
     */
    ImageRequestBuilder(BitmapSource source) {
        this.source = source;
    }

    /**
     * 构建图像请求。
     *
     * @return 构建的图像请求。
     */
    public ImageRequest build() {
        // The finally block runs whether the constructor returns or throws. It hands the builder's
        // buffer and frames to t0 and C0 and clears them. A builder reused after build() has no
        // buffer or frames.
        try {
            return new ImageRequest(this);
        } finally {
            F8.a_2.t0(this.pooledBuffer);
            this.pooledBuffer = null;
            F8.a_2.C0(this.frames);
            this.frames = null;
        }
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
     * 获取帧列表。
     *
     * @return 帧列表。
     */
    public List getFrames() {
        // Returns through o0, not the field, because ImageRequest stores this result while build()
        // later hands the field to C0.
        return F8.a_2.o0(this.frames);
    }

    /**
     * 获取采样大小。
     *
     * @return 采样大小。
     */
    public int getSampleSize() {
        return sampleSize;
    }


    /**
     * 获取源。
     *
     * @return 源对象。
     */
    public BitmapSource getSource() {
        return this.source;
    }

    /**
     * 获取池化缓冲区引用。
     *
     * @return 池化缓冲区引用。
     */
    public F8.a_2 getPooledBuffer() {
        // Returns through l0, not the field, because ImageRequest stores this result while build()
        // later hands the field to t0.
        return F8.a_2.l0(this.pooledBuffer);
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
     * 不保存变换对象，直接返回当前构建器。
     *
     * @param transformation 变换对象。
     * @return 当前构建器对象。
     */
    public ImageRequestBuilder withTransformation(Q9.a_2 transformation) {
        return this;
    }

    /**
     * 设置帧列表。
     *
     * @param frames 帧列表。
     * @return 当前构建器对象。
     */
    public ImageRequestBuilder withFrames(List frames) {
        // Stored through o0. Assigning the argument directly would give the caller's list to C0 in
        // build().
        this.frames = F8.a_2.o0(frames);
        return this;
    }

    /**
     * 设置采样大小。
     *
     * @param sampleSize 采样大小。
     * @return 当前构建器对象。
     */
    public ImageRequestBuilder withSampleSize(int sampleSize) {
        // Not validated. Any int, including 0 or a negative value, reaches the request unchanged.
        this.sampleSize = sampleSize;
        return this;
    }

    /**
     * 设置池化缓冲区引用。
     *
     * @param buffer 池化缓冲区引用。
     * @return 当前构建器对象。
     */
    public ImageRequestBuilder withPooledBuffer(F8.a_2 buffer) {
        // Stored through l0. Assigning the argument directly would give the caller's buffer to t0
        // in build().
        this.pooledBuffer = F8.a_2.l0(buffer);
        return this;
    }

    /**
     * 设置缓存键。
     *
     * @param cacheKey 缓存键。
     * @return 当前构建器对象。
     */
    public ImageRequestBuilder withCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }
}
