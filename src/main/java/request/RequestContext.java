/*
 * Wraps coil Options and hands out its Android context and file system; real stays public for
 * helpers such as Flags that read other options.
 */
package request;

import android.content.Context;
import coil3.request.Options;
import okio.FileSystem;

/** The options of one image request (coil3.request.Options); x5.n_2 is the same thing. */
public class RequestContext {
    public final Options real;

    public RequestContext(Options real) {
        this.real = real;
    }

    public Context androidContext() {
        return real.getContext();
    }

    public FileSystem fileSystem() {
        return real.getFileSystem();
    }
}
