/*
 * Checks the display helpers for a Membership: a full name and a label with its address in
 * parentheses, both skipping null parts, and the status label and icon for inactive and active
 * memberships. It also checks formatRelativeTime, which counts whole elapsed 24-hour periods
 * rather than calendar days.
 */
package display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import auth.token.Membership;

import java.util.Locale;

import org.junit.Test;

public class DisplayFormatsTest {
    @Test
    public void namesAndAddressesSkipMissingParts() {
        // Only the second, fourth and fifth fields are set. The null first field yields the
        // inactive label.
        Membership membership = new Membership(null, "Ada", null, "Chrome on Mac", "London", null);
        assertEquals("Ada", DisplayFormatsKt.formatFullName(membership));
        assertEquals("Chrome on Mac (London)", DisplayFormatsKt.formatLabelWithAddress(membership));
        assertEquals(res.Labels.inactive, DisplayFormatsKt.statusLabelRes(membership));
        // true in the first field gives the active icon.
        Membership active = new Membership(true, null, null, null, null, null);
        assertEquals(res.Icons.active, DisplayFormatsKt.statusIconRes(active));
    }

    @Test
    public void relativeTimeCountsWholeElapsedDays() {
        // Fixes the default locale so the day words and the month abbreviation are the English
        // ones the patterns expect.
        Locale.setDefault(Locale.US);
        long hour = 3_600_000L;
        long now = System.currentTimeMillis();
        // 23 hours is zero whole days, so the result reads Today even when the time falls before
        // midnight.
        assertTrue(DisplayFormatsKt.formatRelativeTime(now - 23 * hour).startsWith("Today, "));
        // 47 hours is one whole day, giving Yesterday. 48 hours is two days, giving a date like
        // Jan 5, 2024 plus the time.
        assertTrue(DisplayFormatsKt.formatRelativeTime(now - 47 * hour).startsWith("Yesterday, "));
        assertTrue(DisplayFormatsKt.formatRelativeTime(now - 48 * hour).matches("[A-Z][a-z]{2} \\d{1,2}, \\d{4}, .*"));
    }
}
