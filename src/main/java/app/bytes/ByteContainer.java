/*
 * Stores the constructor's array itself, not a copy. Each subclass supplies its fallback bytes
 * through defaultBytes.
 */
package app.bytes;

/** Bytes given at construction, with the ones to use when none were given. */
abstract class ByteContainer {

    protected final byte[] data;

    ByteContainer(byte[] data) {
        this.data = data;
    }

    protected abstract byte[] defaultBytes();
}
