/*
 * Reads coil's addLastModifiedToFileCacheKey option from the request's wrapped Options; the
 * private constructor keeps it a static helper.
 */
package request;

import coil3.request.ImageRequestsKt;

public final class Flags {
    private Flags() {
    }

    /** Whether a file's last-modified time goes into its memory-cache key. */
    public static boolean versionsEnabled(RequestContext context) {
        return ImageRequestsKt.getAddLastModifiedToFileCacheKey(context.real);
    }
}
