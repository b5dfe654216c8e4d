/*
 * Converts a gif drawable resource into a byte array resource holding the bytes of the drawable's
 * buffer.
 */
package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableTranscoder implements Transcoder {
  /**
   * Copies the gif's data into a byte array resource.
   */
  @Override
    public Resource transcode(Resource resource, Options options) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        // Unlike BitmapEncoder, this transcoder does not recycle the input resource.
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
