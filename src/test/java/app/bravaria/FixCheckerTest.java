package app.bravaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixCheckerTest {

    @Test
    public void applicabilityComesFirstThenTheFingerprintListThenTheResolver() {
        FixChecker checker = new FixChecker(input -> FixStatus.NotFixed);
        List<String> thisDevice = List.of(Build.FINGERPRINT);

        assertEquals(FixStatus.NotApplicable, checker.checkFixStatus(new BravaRiaInput(() -> false, thisDevice)));
        assertEquals(FixStatus.Fixed, checker.checkFixStatus(new BravaRiaInput(() -> true, thisDevice)));
        assertEquals(FixStatus.NotFixed, checker.checkFixStatus(new BravaRiaInput(() -> true, List.of())));
        assertTrue(checker.isPassing(new BravaRiaInput(() -> false, List.of())));
        assertFalse(new FixChecker().isPassing(new BravaRiaInput(() -> true, List.of())));
    }
}
