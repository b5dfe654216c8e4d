package passkey;

import android.content.Context;

import kotlin.coroutines.Continuation;

import credentials.CredentialCreationRequest;
import credentials.CredentialFetchRequest;

/**
 * Fetches and creates credentials; each call completes through the given Continuation.
 */
public interface CredentialProvider {
   Object getCredential(Context context, CredentialFetchRequest request, Continuation $completion);

   Object createCredential(Context context, CredentialCreationRequest request, Continuation $completion);
}
