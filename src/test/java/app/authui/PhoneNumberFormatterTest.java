/*
 * Checks phone formatting under a US default locale, restoring the previous default after each
 * test so other tests are not affected.
 */
package app.authui;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class PhoneNumberFormatterTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void aValidNumberIsShownInternationallyAndOtherInputAsTyped() {
        Locale.setDefault(Locale.US);

        // A full ten-digit number gains +1 and a non-breaking space, while a partial number is
        // only grouped as typed, so 6502 becomes 650-2.
        assertEquals("+1\u00a0650-253-0000", PhoneNumberFormatter.formatPhoneNumber("6502530000"));
        assertEquals("650-2", PhoneNumberFormatter.formatPhoneNumber("6502"));
    }
}
