package transcode;

// Stands for Glide's ResourceTranscoder.
@SuppressWarnings("rawtypes")
public interface Transcoder extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder {
}
