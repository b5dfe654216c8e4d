// Stands for okhttp3.ResponseBody: r = contentLength, t = contentType, E2 = source.
package Qj;

import kk.j_2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Subclasses supply the length, type and source through r, t and E2, and the final overrides pass
 * them to OkHttp. A null from t means the body has no content type.
 */
public abstract class J_2 extends ResponseBody {
    public abstract long r();

    public abstract C_2 t();

    public abstract j_2 E2();

    @Override
    public final long contentLength() {
        return r();
    }

    @Override
    public final MediaType contentType() {
        C_2 type = t();
        return type == null ? null : type.type;
    }

    @Override
    public final BufferedSource source() {
        return E2().unwrap();
    }
}
