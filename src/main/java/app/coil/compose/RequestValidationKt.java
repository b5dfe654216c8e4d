/*
 * Rejects a request whose target or lifecycle is set, throwing IllegalArgumentException for the
 * first of the two it finds, with target checked first; otherwise it returns normally.
 */
package app.coil.compose;

public abstract class RequestValidationKt {
    public static final void validate(coil3.request.ImageRequest request) {
        if (request.getTarget() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }
        if (coil3.request.ImageRequests_androidKt.getLifecycle(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
