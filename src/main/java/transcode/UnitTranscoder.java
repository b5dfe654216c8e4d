/*
 * Holds one Transcoder whose transcode hands each resource and its options to Glide's own unit
 * transcoder, which gives the resource back as it is; get always returns that one instance.
 */
package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

// Stands for Glide's UnitTranscoder.
public final class UnitTranscoder {
    private static final Transcoder UNIT = new Transcoder() {
        @Override
        public Resource transcode(Resource resource, Options options) {
            return com.bumptech.glide.load.resource.transcode.UnitTranscoder.get().transcode(resource, options);
        }
    };

    private UnitTranscoder() {
    }

    public static Transcoder get() {
        return UNIT;
    }
}
