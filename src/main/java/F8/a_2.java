/*
 * Wraps Fresco's CloseableReference so that each reference is built with a leak handler that
 * reports nothing, and exposes the library's static close and clone helpers under short names.
 * Copies made by of and clone share one underlying SharedReference with their source.
 */
package F8;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;

import java.util.Collection;
import java.util.List;

// Stands for Fresco's CloseableReference.
public class a_2<T> extends CloseableReference<T> {
    /**
     * Reports nothing on a leak and asks for no stack trace, so every instance built here skips
     * leak reporting.
     */
    private static final LeakHandler NO_LEAK_REPORT = new LeakHandler() {
        @Override
        public void reportLeak(SharedReference<Object> reference, Throwable stacktrace) {
        }

        @Override
        public boolean requiresStacktrace() {
            return false;
        }
    };

    public a_2(T value, ResourceReleaser<T> releaser) {
        super(value, releaser, NO_LEAK_REPORT, null, false);
    }

    private a_2(SharedReference<T> sharedReference) {
        super(sharedReference, NO_LEAK_REPORT, null);
    }

    // A further reference to what the given one holds, for members typed a_2 that the library calls.
    public static <T> a_2<T> of(CloseableReference<T> reference) {
        // A null input gives null rather than throwing.
        return reference == null ? null : new a_2<>(reference.getUnderlyingReferenceTestOnly());
    }

    @Override
    public a_2<T> clone() {
        // Shares mSharedReference with this instance, so both are backed by the same value and
        // releaser.
        return new a_2<>(mSharedReference);
    }

    public static void t0(CloseableReference<?> reference) {
        closeSafely(reference);
    }

    public static void C0(Iterable<? extends CloseableReference<?>> references) {
        closeSafely(references);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List o0(Collection references) {
        return cloneOrNull(references);
    }

    @SuppressWarnings("rawtypes")
    public static a_2 l0(a_2 reference) {
        // The cast holds because clone here is overridden to return a_2.
        return (a_2) cloneOrNull(reference);
    }
}
