package transcode;

import options.Options;

import resource.Resource;

import bitmap.ResourceUtils;

import android.content.res.Resources;

import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Transcoder} that wraps a given {@link Resource} using the given {@link Resources}.
 */
public class ResourceTranscoder implements Transcoder {

    private final Resources resources;

    /**
     * Creates a transcoder that uses the given resources.
     *
     * @param resources The resources to wrap with.
     */
    public ResourceTranscoder(Resources resources) {
        // Rejects a null Resources at construction, so transcode never wraps with a null one.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        return ResourceUtils.obtain(resources, resource);
    }
}
