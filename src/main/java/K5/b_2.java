package K5;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

// Stands for Glide's ArrayPool.
public interface b_2 extends ArrayPool {
}
