/*
 * Checks synchronizedLazy through getValue. The initializer gets the thisRef of the call that runs
 * it, and a call that throws stores nothing, so the next call, with "b", runs the initializer
 * again. Once it succeeds, "value of b" is kept for every later thisRef, which makes two runs in
 * all.
 */
package util.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SynchronizedLazyTest {

    @Test
    public void theInitializerGetsThisRefAndRunsAgainOnlyAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazy lazy = SynchronizedLazyKt.synchronizedLazy(thisRef -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return "value of " + thisRef;
        });

        assertThrows(IllegalStateException.class, () -> lazy.getValue("a"));
        assertEquals("value of b", lazy.getValue("b"));
        assertEquals("value of b", lazy.getValue("c"));
        assertEquals(2, calls.get());
    }
}
