// Stands for okio.Okio (the facade of its static factories).
package kk;

import java.io.OutputStream;

import okio.Okio;

public final class c_2 {
    /**
     * The single instance, handed out by the static a().
     */
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    /** buffer(Sink) */
    public i_2 a(Y_2 sink) {
        // Okio.buffer makes a new buffer on each call, so buffering one sink twice gives two
        // separate buffers.
        return new i_2(Okio.buffer(sink.unwrap()));
    }

    /** buffer(Source) */
    public j_2 b(a0_2 source) {
        return new j_2(Okio.buffer(source.unwrap()));
    }

    /** sink(OutputStream) */
    public Y_2 d(OutputStream out) {
        return new Y_2(Okio.sink(out));
    }
}
