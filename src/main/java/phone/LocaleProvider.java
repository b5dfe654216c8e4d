/*
 * Contract for obtaining a Locale; SystemLocaleProvider returns the JVM default.
 */
package phone;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();
}
