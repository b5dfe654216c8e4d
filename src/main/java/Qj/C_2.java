// Stands for okhttp3.MediaType (final, so wrapped).
package Qj;

import okhttp3.MediaType;

public final class C_2 {
    /**
     * The wrapped media type, which H_2 and J_2 read for contentType.
     */
    final MediaType type;

    public C_2(MediaType type) {
        this.type = type;
    }
}
