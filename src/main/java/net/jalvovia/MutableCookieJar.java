/*
 * o_2 extension whose backing jar can be replaced or detached.
 */
package net.jalvovia;

import Qj.o_2;

public interface MutableCookieJar extends o_2 {
    void clear();

    void setDelegate(o_2 delegate);
}
