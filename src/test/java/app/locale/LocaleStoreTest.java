/*
 * Checks that LocaleStore publishes the JVM default locale's language tag on update and null after
 * a clear, switching the process-wide default meanwhile.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class LocaleStoreTest {

    @Test
    public void theFlowHoldsTheDefaultLocaleTagAfterAnUpdateAndNullAfterAClear() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CANADA_FRENCH);
            LocaleStore.INSTANCE.updateLocale();
            assertEquals("fr-CA", LocaleStore.INSTANCE.getLocaleFlow().getValue());
            LocaleStore.INSTANCE.clearLocale();
            assertNull(LocaleStore.INSTANCE.getLocaleFlow().getValue());
        } finally {
            // Restored in finally, so a failed assertion cannot leave French-Canadian as the
            // default for later tests.
            Locale.setDefault(saved);
        }
    }
}
