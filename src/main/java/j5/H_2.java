// Stands for coil3.Uri (final, so wrapped); fetch.FetchResult holds the real one.
package j5;

import coil3.Uri;
import fetch.FetchResult;

public final class H_2 extends FetchResult {
    public H_2(Uri real) {
        super(real);
    }
}
