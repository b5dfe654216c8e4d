/*
 * Checks the order in which FixChecker.checkFixStatus decides. An issue that does not apply is
 * NotApplicable. An applying issue whose fingerprint list contains this device's Build.FINGERPRINT
 * is Fixed. Otherwise the resolver given to the constructor decides, and here it always answers
 * NotFixed.
 */
package app.knownissue;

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

        assertEquals(FixStatus.NotApplicable, checker.checkFixStatus(new KnownIssue(() -> false, thisDevice)));
        assertEquals(FixStatus.Fixed, checker.checkFixStatus(new KnownIssue(() -> true, thisDevice)));
        assertEquals(FixStatus.NotFixed, checker.checkFixStatus(new KnownIssue(() -> true, List.of())));
        // A non-applicable issue passes. With the no-argument constructor, an applying issue with
        // no listed fingerprint does not pass.
        assertTrue(checker.isPassing(new KnownIssue(() -> false, List.of())));
        assertFalse(new FixChecker().isPassing(new KnownIssue(() -> true, List.of())));
    }
}
