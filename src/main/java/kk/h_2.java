// Stands for okio.Buffer (final, so wrapped).
package kk;

import okio.Buffer;

public final class h_2 {
    /**
     * Package-private, so only kk classes such as r_2 reach it.
     */
    final Buffer buffer;

    h_2(Buffer buffer) {
        this.buffer = buffer;
    }
}
