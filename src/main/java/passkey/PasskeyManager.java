/*
 * Singleton facade that forwards passkey listing, client-session retrieval and passkey
 * authentication to the PasskeyRepository and ClientSessionRepository singletons. It passes each
 * caller's Continuation through unchanged and keeps no state of its own.
 */
package passkey;

import java.util.List;

import signin.strategy.AuthType;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

public final class PasskeyManager {
   public static final PasskeyManager INSTANCE = new PasskeyManager();

   private PasskeyManager() {
   }

   public final Object getPasskeys(AuthType authType, List rpIds, Continuation $completion) {
      return PasskeyRepository.INSTANCE.getPasskeys(authType, rpIds, $completion);
   }

   public final Object getClientSession(Continuation $completion) {
      return ClientSessionRepository.INSTANCE.getClientSession($completion);
   }

   // Applies the defaults of authenticatePasskeys to the parameters flagged in mask.
   public static Object authenticatePasskeys$default(PasskeyManager manager, List rpIds, boolean requireRegister, Continuation $completion, int mask, Object unused) {
      // Bit value 1 stands for rpIds and bit value 2 for requireRegister. For example, mask 3 ends
      // up calling authenticatePasskeys(emptyList, false, ...), while mask 0 keeps both arguments.
      if ((mask & 1) != 0) {
         rpIds = CollectionsKt.emptyList();
      }

      if ((mask & 2) != 0) {
         requireRegister = false;
      }

      return manager.authenticatePasskeys(rpIds, requireRegister, $completion);
   }

   public final Object authenticatePasskeys(List rpIds, boolean requireRegister, Continuation $completion) {
      // Authentication is always limited to a single-element kind list holding PASSKEY, and rpIds
      // and requireRegister are passed on as given.
      return PasskeyRepository.INSTANCE.authenticate(CollectionsKt.listOf(AuthType.Kind.PASSKEY), rpIds, requireRegister, $completion);
   }
}
