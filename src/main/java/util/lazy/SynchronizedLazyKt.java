/*
 * Creates a new SynchronizedLazy around the given initializer on each call.
 */
package util.lazy;

import kotlin.jvm.functions.Function1;

public abstract class SynchronizedLazyKt {
    public static final SynchronizedLazy synchronizedLazy(Function1 initializer) {
        return new SynchronizedLazy(initializer);
    }
}
