// Stands for Fresco's CountingMemoryCache of decoded images.
package A9;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;

public interface n_2 extends CountingMemoryCache<CacheKey, CloseableImage> {
}
