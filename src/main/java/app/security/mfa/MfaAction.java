/*
 * Models the actions the multi-factor code can request, each as a nested final class implementing
 * MfaAction. Actions without data (AddPhoneNumber, ChooseMfa, DeleteAccount) are singletons
 * reached through INSTANCE, with a private constructor and a fixed hash code, so type alone
 * decides equality. The data-carrying actions hold a view type, a list of codes with its MfaType,
 * a password action, an optional current password, or a verify mode. Their toString, hashCode and
 * equals are built on those fields. Callers can branch on the concrete class to decide what
 * happens next.
 */
package app.security.mfa;

import Oh.s_2;

import addmfa.ViewType;
import password.PasswordAction;
import verify.VerifyBottomSheetMode;

import java.util.List;

public interface MfaAction {
   /**
    * Carries which ViewType to open; equality and hash follow viewType only.
    */
   public static final class AddMfa implements MfaAction {
      private final ViewType viewType;

      public AddMfa(ViewType viewType) {
         s_2.h(viewType, "viewType");
         this.viewType = viewType;
      }

      public final ViewType getViewType() {
         return this.viewType;
      }

      public String toString() {
         return "AddMfa(viewType=" + this.viewType + ")";
      }

      public int hashCode() {
         return this.viewType.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AddMfa)) {
            return false;
         } else {
            AddMfa that = (AddMfa)other;
            return s_2.c(this.viewType, that.viewType);
         }
      }
   }

   public static final class AddPhoneNumber implements MfaAction {
      /**
       * Single shared instance. The private constructor stops other code from calling new on this
       * class.
       */
      public static final MfaAction.AddPhoneNumber INSTANCE = new MfaAction.AddPhoneNumber();

      private AddPhoneNumber() {
      }

      public String toString() {
         return "AddPhoneNumber";
      }

      public int hashCode() {
         // Fixed constant, so the hash never depends on instance identity.
         return -786672512;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Reduces to an instanceof test, so any AddPhoneNumber object compares equal.
            return !(other instanceof MfaAction.AddPhoneNumber) ? false : true;
         }
      }
   }

   public static final class BackupCodes implements MfaAction {
      /**
       * Raw List with no element type given here; equals and hashCode defer to the list's own
       * methods.
       */
      private final List codes;
      private final MfaType mfaType;

      /**
       * Both arguments are required. The list is kept by reference, so later changes made to it
       * through another reference show through getCodes.
       */
      public BackupCodes(List codes, MfaType mfaType) {
         s_2.h(codes, "codes");
         s_2.h(mfaType, "mfaType");
         this.codes = codes;
         this.mfaType = mfaType;
      }

      public final List getCodes() {
         return this.codes;
      }

      public final MfaType getMfaType() {
         return this.mfaType;
      }

      public String toString() {
         return "BackupCodes(codes=" + this.codes + ", mfaType=" + this.mfaType + ")";
      }

      public int hashCode() {
         // With codes hash h and mfaType hash m, the result is h*31 + m.
         return this.codes.hashCode() * 31 + this.mfaType.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof BackupCodes)) {
            return false;
         } else {
            BackupCodes that = (BackupCodes)other;
            if (!s_2.c(this.codes, that.codes)) {
               return false;
            } else {
               // MfaType is an enum, so reference comparison is value comparison.
               return this.mfaType == that.mfaType;
            }
         }
      }
   }

   public static final class ChooseMfa implements MfaAction {
      /**
       * Same singleton pattern as AddPhoneNumber.
       */
      public static final MfaAction.ChooseMfa INSTANCE = new MfaAction.ChooseMfa();

      private ChooseMfa() {
      }

      public String toString() {
         return "ChooseMfa";
      }

      public int hashCode() {
         return 1815327879;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MfaAction.ChooseMfa) ? false : true;
         }
      }
   }

   public static final class CurrentPassword implements MfaAction {
      private final PasswordAction passwordAction;

      public CurrentPassword(PasswordAction passwordAction) {
         s_2.h(passwordAction, "passwordAction");
         this.passwordAction = passwordAction;
      }

      public final PasswordAction getPasswordAction() {
         return this.passwordAction;
      }

      public String toString() {
         return "CurrentPassword(passwordAction=" + this.passwordAction + ")";
      }

      public int hashCode() {
         return this.passwordAction.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CurrentPassword)) {
            return false;
         } else {
            CurrentPassword that = (CurrentPassword)other;
            // passwordAction is compared by reference with ==, unlike the s_2.c comparisons used
            // for other object fields.
            return this.passwordAction == that.passwordAction;
         }
      }
   }

   public static final class DeleteAccount implements MfaAction {
      /**
       * Same singleton pattern as AddPhoneNumber.
       */
      public static final MfaAction.DeleteAccount INSTANCE = new MfaAction.DeleteAccount();

      private DeleteAccount() {
      }

      public String toString() {
         return "DeleteAccount";
      }

      public int hashCode() {
         return -1389022408;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return !(other instanceof MfaAction.DeleteAccount) ? false : true;
         }
      }
   }

   public static final class NewPassword implements MfaAction {
      /**
       * Not passed to s_2.h, unlike passwordAction, so it can be null; hashCode treats null as 0.
       */
      private final String currentPassword;
      private final PasswordAction passwordAction;

      public NewPassword(String currentPassword, PasswordAction passwordAction) {
         s_2.h(passwordAction, "passwordAction");
         this.currentPassword = currentPassword;
         this.passwordAction = passwordAction;
      }

      public final String getCurrentPassword() {
         return this.currentPassword;
      }

      public final PasswordAction getPasswordAction() {
         return this.passwordAction;
      }

      public String toString() {
         return "NewPassword(currentPassword=" + this.currentPassword + ", passwordAction=" + this.passwordAction + ")";
      }

      public int hashCode() {
         String password = this.currentPassword;
         // With a null password, the hash is just passwordAction's hash, because 0 * 31 adds
         // nothing.
         int result = (password == null ? 0 : password.hashCode()) * 31;
         return result + this.passwordAction.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof NewPassword)) {
            return false;
         } else {
            NewPassword that = (NewPassword)other;
            if (!s_2.c(this.currentPassword, that.currentPassword)) {
               return false;
            } else {
               // Reached only when the two currentPassword values pass s_2.c; passwordAction is
               // then compared by reference.
               return this.passwordAction == that.passwordAction;
            }
         }
      }
   }

   public static final class Verify implements MfaAction {
      /**
       * Only field, so toString, hashCode and equals all derive from it.
       */
      private final VerifyBottomSheetMode mode;

      public Verify(VerifyBottomSheetMode mode) {
         s_2.h(mode, "mode");
         this.mode = mode;
      }

      public final VerifyBottomSheetMode getMode() {
         return this.mode;
      }

      public String toString() {
         return "Verify(mode=" + this.mode + ")";
      }

      public int hashCode() {
         return this.mode.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Verify)) {
            return false;
         } else {
            Verify that = (Verify)other;
            return s_2.c(this.mode, that.mode);
         }
      }
   }
}
