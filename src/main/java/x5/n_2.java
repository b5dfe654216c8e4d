// Stands for coil3.request.Options (final, so wrapped by request.RequestContext): c = context.
package x5;

import android.content.Context;
import coil3.request.Options;
import request.RequestContext;

/**
 * RequestContext built from Options, whose c() returns the Android context that the base class
 * gives through androidContext().
 */
public final class n_2 extends RequestContext {
    public n_2(Options real) {
        super(real);
    }

    public Context c() {
        return androidContext();
    }
}
