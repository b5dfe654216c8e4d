/*
 * Wraps a coil3 Uri and delegates scheme, string form, equality and hash to it. Two wrappers of
 * equal Uris are therefore equal and behave as the same map key.
 */
package fetch;

import coil3.Uri;

/** An image's Uri as Coil 3 takes it (coil3.Uri), which is final and so is held here. */
public class FetchResult {
    public final Uri real;

    public FetchResult(Uri real) {
        this.real = real;
    }

    public String scheme() {
        return real.getScheme();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FetchResult && ((FetchResult) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
