// Stands for okio.BufferedSink (wrapped): G2 = outputStream.
package kk;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

public class i_2 extends Y_2 {
    /**
     * Holds the same object as the base's Sink, typed as BufferedSink so buffered calls need no
     * cast.
     */
    private final BufferedSink sink;

    public i_2(BufferedSink sink) {
        super(sink);
        this.sink = sink;
    }

    public OutputStream G2() {
        return sink.outputStream();
    }

    public void flush() {
        try {
            sink.flush();
        } catch (IOException e) {
            // Rethrows the IOException as it is, though flush declares none.
            throw a0_2.<RuntimeException>rethrow(e);
        }
    }
}
