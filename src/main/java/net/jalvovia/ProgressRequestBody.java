/*
 * Wraps a request body so that writing it reports cumulative bytes written to a ProgressListener.
 * f wraps the target sink in a counting stream, buffers that, caches the content length, lets the
 * inner body write, then flushes. The media type comes straight from the inner body, and the
 * content length is cached from it.
 */
package net.jalvovia;

import Oh.s_2;

import Qj.C_2;
import Qj.H_2;

import java.io.FilterOutputStream;
import java.io.IOException;

import kk.Y_2;
import kk.c_2;
import kk.i_2;

public final class ProgressRequestBody extends H_2 {
    private long cachedContentLength;
    private final ProgressListener progressListener;
    private final H_2 requestBody;

    public ProgressRequestBody(H_2 requestBody, ProgressListener progressListener) {
        s_2.h(requestBody, "requestBody");
        s_2.h(progressListener, "progressListener");
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    public final H_2 getRequestBody() {
        return this.requestBody;
    }

    @Override
    public long a() {
        // Zero doubles as "not cached yet", so an inner length of 0 is fetched again on every
        // call, while any other value is kept after the first call.
        if (this.cachedContentLength == 0L) {
            this.cachedContentLength = this.requestBody.a();
        }
        return this.cachedContentLength;
    }

    @Override
    public C_2 b() {
        return this.requestBody.b();
    }

    @Override
    public void f(i_2 sink) {
        s_2.h(sink, "sink");
        i_2 bufferedSink = c_2.a().a(wrapSink(sink));
        // caches the content length before the body is written
        a();
        this.requestBody.f(bufferedSink);
        // Bytes still in the buffer reach the counting stream only on flush, so the final progress
        // callback comes from here.
        bufferedSink.flush();
    }

    private final Y_2 wrapSink(i_2 sink) {
        return c_2.a().d(new FilterOutputStream(sink.G2()) {
            private long bytesWritten;

            public final void reportProgress() {
                long written = this.bytesWritten;
                long contentLength = ProgressRequestBody.this.a();
                // done is true only when the count equals the length exactly, for example 2048 of
                // 2048. If the length is negative or differs from what is actually written, done
                // is never true.
                progressListener.onProgress(written, contentLength, written == contentLength);
            }

            @Override
            public void write(byte[] data, int off, int len) throws IOException {
                s_2.h(data, "data");
                // Writes straight to out instead of calling super.write, because
                // FilterOutputStream's array version loops through write(int) and each byte would
                // be counted twice.
                out.write(data, off, len);
                bytesWritten += (long) len;
                reportProgress();
            }

            @Override
            public void write(int b) throws IOException {
                super.write(b);
                bytesWritten += 1L;
                reportProgress();
            }
        });
    }
}
