// Stands for okio.ForwardingSource: read(h_2, long) is its read(Buffer, long).
package kk;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

public class r_2 extends a0_2 {
    private final a0_2 delegate;

    public r_2(a0_2 delegate) {
        // The base holds null; reads go through delegate, and unwrap builds the okio view instead.
        super(null);
        this.delegate = delegate;
    }

    public long read(h_2 sink, long byteCount) {
        try {
            return delegate.unwrap().read(sink.buffer, byteCount);
        } catch (IOException e) {
            throw a0_2.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public ForwardingSource unwrap() {
        // Builds a new ForwardingSource on every call, over the delegate's unwrapped source.
        return new ForwardingSource(delegate.unwrap()) {
            @Override
            public long read(Buffer sink, long byteCount) {
                // Routes okio reads through r_2.read, so a subclass that overrides read also sees
                // them.
                return r_2.this.read(new h_2(sink), byteCount);
            }
        };
    }
}
