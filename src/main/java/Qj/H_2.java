// Stands for okhttp3.RequestBody: a = contentLength, b = contentType, f = writeTo.
package Qj;

import kk.i_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Subclasses implement a, b and f on wrapped types, and the final overrides translate them for
 * OkHttp's contentLength, contentType and writeTo.
 */
public abstract class H_2 extends RequestBody {
    public long a() {
        // -1 means the length is unknown.
        return -1L;
    }

    public abstract C_2 b();

    public abstract void f(i_2 sink);

    @Override
    public final long contentLength() {
        return a();
    }

    @Override
    public final MediaType contentType() {
        C_2 type = b();
        // A null from b means the body has no content type.
        return type == null ? null : type.type;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        f(new i_2(sink));
    }
}
