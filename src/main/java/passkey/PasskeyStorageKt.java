/*
 * Loads stored credentials for a FIDO public-key credential from the app-wide credential storage,
 * looking them up by that credential's storage key.
 */
package passkey;

import network.paginated.AppConfig;

import storage.CredentialStorage;

import kotlin.coroutines.Continuation;

public abstract class PasskeyStorageKt {
   public static final Object loadCredentials(FIDOPublicKeyCredential credential, Continuation $completion) {
      // Mask 2 marks the argument passed as null, so the storage uses its own default for that
      // parameter.
      return CredentialStorage.getCredentials$default(AppConfig.INSTANCE.getCredentialStorage(), credential.getStorageKey(), null, $completion, 2, null);
   }

   public static final Object loadCredential(FIDOPublicKeyCredential credential, String userID, Continuation $completion) {
      // Mask 4 marks the argument passed as null for defaulting, while the user ID is passed
      // explicitly.
      return CredentialStorage.getCredential$default(AppConfig.INSTANCE.getCredentialStorage(), credential.getStorageKey(), userID, null, $completion, 4, null);
   }
}
