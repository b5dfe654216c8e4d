/*
 * Static forwarder to Kotlin's lazy builder. a() returns a Lazy whose initializer runs once, on
 * the first read of its value.
 */
package yh;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Alias of kotlin.LazyKt under its minified names. */
public final class o_2 {

    private o_2() {
    }

    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
