/*
 * Contract pairing a suspending sign-in with extraction of an ID token from a Bundle.
 */
package clerk.oauth;

import kotlin.coroutines.Continuation;

import android.os.Bundle;

public interface OneTapStrategy {
	String getIdToken(Bundle bundle);

	Object signIn(Continuation continuation);
}
