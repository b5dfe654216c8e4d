/*
 * Reads the screen density, in dots per inch, from a configuration.
 */
package util;

import android.content.res.Configuration;

public final class Densities {
    private Densities() {
    }

    public static int densityOf(Configuration configuration) {
        return configuration.densityDpi;
    }
}
