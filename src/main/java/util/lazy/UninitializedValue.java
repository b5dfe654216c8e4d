package util.lazy;

/**
 * Marker for a value that has not been computed yet.
 */
final class UninitializedValue {
    /**
     * Compared by identity. The private constructor keeps this the only instance.
     */
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();

    private UninitializedValue() {
    }
}
