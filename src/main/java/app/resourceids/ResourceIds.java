/*
 * Exposes a single integer resource identifier through a mutable, non-final static field.
 */
package app.resourceids;

public abstract class ResourceIds {
    /** Resource identifier. */
    public static int layoutResId = 2130969686;
}
