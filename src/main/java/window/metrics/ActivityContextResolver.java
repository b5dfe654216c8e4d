package window.metrics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.InputMethodService;

import androidx.annotation.NonNull;

/**
 * Helper to resolve the Activity context from a possibly wrapped Context.
 *
 * In case of ContextWrappers we climb the base context chain until we find
 * an Activity or InputMethodService instance.
 */
public final class ActivityContextResolver {

    public static final ActivityContextResolver INSTANCE = new ActivityContextResolver();

    private ActivityContextResolver() {
    }

    /**
     * Resolve the nearest {@link Activity} or {@link InputMethodService} in the given [context] chain.
     * A wrapper without base context is returned as is. If the chain ends without a match,
     * the original [context] parameter is returned.
     */
    @NonNull
    public final Context resolveActivityContext(@NonNull Context context) {
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return ctx;
            }
            if (ctx instanceof InputMethodService) {
                return ctx;
            }
            ContextWrapper contextWrapper = (ContextWrapper) ctx;
            // A wrapper with no base context ends the search and is returned itself, not the
            // original context.
            if (contextWrapper.getBaseContext() == null) {
                return ctx;
            }
            ctx = contextWrapper.getBaseContext();
        }
        // The chain ended at a non-wrapper without a match. Example: a wrapper around an
        // application context returns the wrapper passed in, not the application context.
        return context;
    }
}
