/*
 * Checked Exception subclass built only from a message string.
 */
package clerk.oauth;

import Oh.Intrinsics;

public final class OAuthException extends Exception {
	public OAuthException(String message) {
		super(message);
		Intrinsics.h(message, "message");
	}
}
