/*
 * Implements CredentialProvider by forwarding both calls to an androidx CredentialManager built
 * from the caller's context.
 */
package passkey;

import android.content.Context;

import kotlin.coroutines.Continuation;

import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;

public final class DefaultCredentialProvider implements CredentialProvider {
   @Override
   public Object getCredential(Context context, GetCredentialRequest request, Continuation $completion) {
      // A fresh CredentialManager is created on each call from the same context that is then
      // passed with the request, because this class holds no fields to cache one.
      return CredentialManager.Companion.create(context).getCredential(context, request, $completion);
   }

   @Override
   public Object createCredential(Context context, CreateCredentialRequest request, Continuation $completion) {
      return CredentialManager.Companion.create(context).createCredential(context, request, $completion);
   }
}
