package d6;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

// Stands for Glide's ByteBufferUtil.
public final class a_2 {
    private a_2() {
    }

    public static ByteBuffer d(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }
}
