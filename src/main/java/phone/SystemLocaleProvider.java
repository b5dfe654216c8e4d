/*
 * Reads Locale.getDefault on every call, so the next call sees any later change to the default.
 */
package phone;

import Oh.s_2;

import java.util.Locale;

public final class SystemLocaleProvider implements LocaleProvider {
    @Override
    public Locale getLocale() {
        Locale locale = Locale.getDefault();
        s_2.g(locale, "getDefault(...)");
        return locale;
    }
}
