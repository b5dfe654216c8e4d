package transcode;

import options.Options;

import resource.Resource;

import bytes.ByteArrayResource;

import gif.GifDrawable;

import util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableTranscoder implements Transcoder {
  /**
   * Copies the gif's data into a byte array resource.
   */
  @Override
    public Resource transcode(Resource resource, Options options) {
        // Throws ClassCastException if the resource does not hold a GifDrawable.
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        // The input resource is not recycled here.
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
