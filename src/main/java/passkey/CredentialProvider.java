/*
 * Abstracts getting and creating credentials. Each call takes an Android Context, an
 * androidx.credentials request and a coroutine Continuation that receives the result.
 */
package passkey;

import android.content.Context;

import kotlin.coroutines.Continuation;

import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.GetCredentialRequest;

public interface CredentialProvider {
   Object getCredential(Context context, GetCredentialRequest request, Continuation $completion);

   Object createCredential(Context context, CreateCredentialRequest request, Continuation $completion);
}
