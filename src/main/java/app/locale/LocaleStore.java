/*
 * Keeps the default locale, as a language tag, in one process-wide state flow that callers observe
 * through getLocaleFlow. The flow starts at null. updateLocale and refreshLocale write the tag
 * from Locale.getDefault, and clearLocale sets it back to null.
 */
package app.locale;

import java.util.Locale;

import logging.AppLogger;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LocaleStore {
    public static final LocaleStore INSTANCE = new LocaleStore();
    private static final MutableStateFlow localeState = StateFlowKt.MutableStateFlow(null);
    private static final StateFlow localeFlow = FlowKt.asStateFlow(localeState);

    private LocaleStore() {}

    public final StateFlow getLocaleFlow() {
        return localeFlow;
    }

    public final void updateLocale() {
        try {
            localeState.setValue(Locale.getDefault().toLanguageTag());
        } catch (Exception e) {
            // A failure is only logged, and the flow keeps its previous value.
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
