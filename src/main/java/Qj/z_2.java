// Stands for okhttp3.HttpUrl (final, so wrapped).
package Qj;

import okhttp3.HttpUrl;

public final class z_2 {
    final HttpUrl url;

    /**
     * Only this package creates these, as o_2 does on each cookie call.
     */
    z_2(HttpUrl url) {
        this.url = url;
    }
}
