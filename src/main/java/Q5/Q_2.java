/*
 * Wraps Glide's recyclable buffered stream so callers can hand its buffer back to the array pool
 * through k.
 */
package Q5;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

// Stands for Glide's RecyclableBufferedInputStream.
public class Q_2 extends RecyclableBufferedInputStream {
    public Q_2(InputStream in, ArrayPool arrayPool) {
        super(in, arrayPool);
    }

    public void k() {
        release();
    }
}
