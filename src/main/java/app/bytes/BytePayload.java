/*
 * Byte container subclass that passes its data up and fixes its default bytes.
 */
package app.bytes;

import java.nio.charset.StandardCharsets;

final class BytePayload extends ByteContainer {
    BytePayload(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] defaultBytes() {
        // ISO-8859-1 encodes each char as exactly one byte.
        return ""
                .getBytes(StandardCharsets.ISO_8859_1);
    }
}
