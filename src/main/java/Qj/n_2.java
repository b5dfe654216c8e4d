// Stands for okhttp3.Cookie (final, so wrapped).
package Qj;

import okhttp3.Cookie;

public final class n_2 {
    final Cookie cookie;

    /**
     * Package-private, so only this package, as in o_2, wraps cookies; other code reads them
     * through a and b.
     */
    n_2(Cookie cookie) {
        this.cookie = cookie;
    }

    /** name */
    public String a() {
        return cookie.name();
    }

    /** value */
    public String b() {
        return cookie.value();
    }
}
