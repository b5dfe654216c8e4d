/*
 * e turns an expected entry count into a hash map capacity that holds that many entries without
 * resizing.
 */
package zh;

import kotlin.collections.MapsKt;

/** Alias of kotlin.collections.MapsKt under its minified names. */
public final class T_2 {

    private T_2() {
    }

    public static int e(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
