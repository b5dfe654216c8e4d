/*
 * Wraps a response body so that each read from its source reports, to a ProgressListener, the
 * bytes read so far, the inner body's content length and an end flag. The counting source is built
 * on the first E2 call and reused after that, so bytesRead accumulates across every read of that
 * one source. Content length and media type pass through from the inner body unchanged.
 */
package net.jalvovia;

import Oh.s_2;

import Qj.C_2;
import Qj.J_2;

import kk.a0_2;
import kk.c_2;
import kk.h_2;
import kk.j_2;
import kk.r_2;

public final class ProgressResponseBody extends J_2 {
    private j_2 bufferedSource;
    private long bytesRead;
    private final ProgressListener progressListener;
    private final J_2 responseBody;

    public ProgressResponseBody(J_2 responseBody, ProgressListener progressListener) {
        s_2.h(responseBody, "responseBody");
        s_2.h(progressListener, "progressListener");
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long r() {
        return this.responseBody.r();
    }

    @Override
    public C_2 t() {
        return this.responseBody.t();
    }

    @Override
    public j_2 E2() {
        if (this.bufferedSource == null) {
            this.bufferedSource = c_2.a().b(wrapSource(this.responseBody.E2()));
        }
        j_2 source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        s_2.x("bufferedSource");
        return null;
    }

    private final a0_2 wrapSource(a0_2 source) {
        return new r_2(source) {
            @Override
            public long read(h_2 sink, long byteCount) {
                s_2.h(sink, "sink");
                long read = super.read(sink, byteCount);
                // A result of -1 means the source is exhausted. It is not added to the total, and
                // only that call passes true as the last argument.
                if (read != -1L) {
                    bytesRead += read;
                }
                progressListener.onProgress(bytesRead, responseBody.r(), read == -1L);
                return read;
            }
        };
    }

    public final long getBytesRead() {
        return this.bytesRead;
    }
}
