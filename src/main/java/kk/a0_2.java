// Stands for okio.Source (wrapped).
package kk;

import okio.Source;

public class a0_2 {
    /**
     * Can be null: r_2 passes null and overrides unwrap.
     */
    private final Source source;

    public a0_2(Source source) {
        this.source = source;
    }

    public Source unwrap() {
        return source;
    }

    /** Rethrows a checked okio IOException unchanged from members that, as in Kotlin, declare none. */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable e) throws E {
        // Erasure makes the cast unchecked, so the same exception is thrown as it is.
        throw (E) e;
    }
}
