/*
 * Checks how selectBackHandler chooses between a back action and a fallback from its two flags,
 * comparing by identity.
 */
package app.ui.navigation;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class BackHandlerKtTest {

    @Test
    public void backHandlingWinsOverTheFallbackAndNeitherGivesNull() {
        Function0<Unit> back = () -> Unit.INSTANCE;
        Function0<Unit> fallback = () -> Unit.INSTANCE;

        assertSame(back, BackHandlerKt.selectBackHandler(true, true, back, fallback));
        // With the first flag false, the second flag picks the fallback; with both false nothing
        // is picked.
        assertSame(fallback, BackHandlerKt.selectBackHandler(false, true, back, fallback));
        assertNull(BackHandlerKt.selectBackHandler(false, false, back, fallback));
    }
}
