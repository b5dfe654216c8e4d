// Stands for okhttp3.Cache (final, so wrapped).
package Qj;

import java.io.File;

import okhttp3.Cache;

public final class c_2 {
    final Cache cache;

    /**
     * Creates OkHttp's disk cache in directory, holding at most maxSize bytes.
     */
    public c_2(File directory, long maxSize) {
        this.cache = new Cache(directory, maxSize);
    }
}
