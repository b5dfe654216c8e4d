package app.coil.compose;

public abstract class RequestValidationKt {
    /**
     * Both checks throw IllegalArgumentException. Target is checked first, so a request with both
     * set reports the target.
     */
    public static final void validate(x5.f_2 request) {
        if (request.y() != null) {
            throw new IllegalArgumentException("request.target must be null.");
        }
        if (x5.h_2.j(request) != null) {
            throw new IllegalArgumentException("request.lifecycle must be null.");
        }
    }
}
