package app.locale;

import java.util.Locale;

import logging.AppLogger;

import kotlinx.coroutines.flow.StateFlow;
import sj.O_2;
import sj.h_2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the current locale tag for observers. The state starts as null and is set only by
 * updateLocale or reset by clearLocale.
 */
public final class LocaleStore {
    public static final LocaleStore INSTANCE = new LocaleStore();
    private static final MutableStateFlow localeState = O_2.a(null);
    private static final StateFlow localeFlow = h_2.c(localeState);

    private LocaleStore() {}

    public final StateFlow getLocaleFlow() {
        return localeFlow;
    }

    public final void updateLocale() {
        try {
            localeState.setValue(Locale.getDefault().toLanguageTag());
        } catch (Exception e) {
            AppLogger.INSTANCE.log("Failed to refresh locale, " + e.getLocalizedMessage());
        }
    }

    public final void clearLocale() {
        localeState.setValue(null);
    }

    public final void refreshLocale() {
        updateLocale();
    }
}
