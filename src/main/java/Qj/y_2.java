// Stands for okhttp3.Headers; a_2 stands for its Builder (final, so wrapped).
package Qj;

import okhttp3.Headers;

public final class y_2 {
    private y_2() {
    }

    /**
     * Accumulates header lines. Each a call returns this, so adds chain, and a repeated name is
     * added as a further line rather than replacing the earlier one.
     */
    public static final class a_2 {
        private final Headers.Builder builder = new Headers.Builder();

        /** add(name, value), which checks both */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }
    }
}
