package passkey;

import android.content.Context;

import kotlin.coroutines.Continuation;

import credentials.CredentialCreationRequest;
import credentials.CredentialManagerProvider;
import credentials.CredentialFetchRequest;

public final class DefaultCredentialProvider implements CredentialProvider {
   @Override
   public Object getCredential(Context context, CredentialFetchRequest request, Continuation $completion) {
      // A new provider is created from the context on every call; this class caches nothing
      // between calls.
      return CredentialManagerProvider.Companion.create(context).getCredential(context, request, $completion);
   }

   @Override
   public Object createCredential(Context context, CredentialCreationRequest request, Continuation $completion) {
      return CredentialManagerProvider.Companion.create(context).createCredential(context, request, $completion);
   }
}
