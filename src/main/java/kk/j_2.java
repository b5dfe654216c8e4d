// Stands for okio.BufferedSource (wrapped).
package kk;

import okio.BufferedSource;

public class j_2 extends a0_2 {
    private final BufferedSource source;

    public j_2(BufferedSource source) {
        super(source);
        this.source = source;
    }

    /**
     * Covariant override: returns the same object the base holds, typed as BufferedSource.
     */
    @Override
    public BufferedSource unwrap() {
        return source;
    }
}
