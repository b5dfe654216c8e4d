/*
 * A Glide BytesResource over a byte array, with no behaviour of its own.
 */
package bytes;

import com.bumptech.glide.load.resource.bytes.BytesResource;

// Stands for Glide's BytesResource.
public class ByteArrayResource extends BytesResource {
    public ByteArrayResource(byte[] bytes) {
        super(bytes);
    }
}
