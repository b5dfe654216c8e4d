/*
 * Bundles seven callback functions that bottom-sheet code can invoke, as an immutable value with
 * Kotlin data-class members. The constructor and copy both pass every callback to s_2.h under its
 * parameter name before it is stored. copy$default builds a changed copy by taking masked
 * arguments from an existing instance. equals and hashCode both walk the seven fields in
 * declaration order, so two instances match only when every callback matches.
 */
package app.security.mfa;

import Oh.s_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetCallbacks {
   public static final int VERSION = 0;
   /**
    * Arities follow the Kotlin FunctionN types: Function1 fields take one argument, Function2
    * fields take two, and Function0 fields take none.
    */
   private final Function1 onClickMfaType;
   private final Function2 onCurrentPasswordEntered;
   private final Function0 onDismiss;
   private final Function1 onError;
   private final Function0 onAddPhoneNumber;
   private final Function2 onNavigateToBackupCodes;
   private final Function1 onVerify;

   /**
    * All seven callbacks are required. The parameter order here is the order that copy, the mask
    * bits in copy$default, hashCode and equals all use.
    */
   public BottomSheetCallbacks(Function1 onClickMfaType, Function2 onCurrentPasswordEntered, Function0 onDismiss, Function1 onError, Function0 onAddPhoneNumber, Function2 onNavigateToBackupCodes, Function1 onVerify) {
      s_2.h(onClickMfaType, "onClickMfaType");
      s_2.h(onCurrentPasswordEntered, "onCurrentPasswordEntered");
      s_2.h(onDismiss, "onDismiss");
      s_2.h(onError, "onError");
      s_2.h(onAddPhoneNumber, "onAddPhoneNumber");
      s_2.h(onNavigateToBackupCodes, "onNavigateToBackupCodes");
      s_2.h(onVerify, "onVerify");
      this.onClickMfaType = onClickMfaType;
      this.onCurrentPasswordEntered = onCurrentPasswordEntered;
      this.onDismiss = onDismiss;
      this.onError = onError;
      this.onAddPhoneNumber = onAddPhoneNumber;
      this.onNavigateToBackupCodes = onNavigateToBackupCodes;
      this.onVerify = onVerify;
   }

   public final Function1 getOnClickMfaType() {
      return this.onClickMfaType;
   }

   public final Function2 getOnCurrentPasswordEntered() {
      return this.onCurrentPasswordEntered;
   }

   public final Function0 getOnDismiss() {
      return this.onDismiss;
   }

   public final Function1 getOnError() {
      return this.onError;
   }

   public final Function0 getOnAddPhoneNumber() {
      return this.onAddPhoneNumber;
   }

   public final Function2 getOnNavigateToBackupCodes() {
      return this.onNavigateToBackupCodes;
   }

   public final Function1 getOnVerify() {
      return this.onVerify;
   }

   /**
    * Builds a new instance from the arguments alone and reads nothing from this. Callers that want
    * to keep some current callbacks must pass them back in or use copy$default.
    */
   public final BottomSheetCallbacks copy(Function1 onClickMfaType, Function2 onCurrentPasswordEntered, Function0 onDismiss, Function1 onError, Function0 onAddPhoneNumber, Function2 onNavigateToBackupCodes, Function1 onVerify) {
      s_2.h(onClickMfaType, "onClickMfaType");
      s_2.h(onCurrentPasswordEntered, "onCurrentPasswordEntered");
      s_2.h(onDismiss, "onDismiss");
      s_2.h(onError, "onError");
      s_2.h(onAddPhoneNumber, "onAddPhoneNumber");
      s_2.h(onNavigateToBackupCodes, "onNavigateToBackupCodes");
      s_2.h(onVerify, "onVerify");
      return new BottomSheetCallbacks(onClickMfaType, onCurrentPasswordEntered, onDismiss, onError, onAddPhoneNumber, onNavigateToBackupCodes, onVerify);
   }

   // Each bit set in mask takes that argument from the given instance instead.
   public static BottomSheetCallbacks copy$default(BottomSheetCallbacks callbacks, Function1 onClickMfaType, Function2 onCurrentPasswordEntered, Function0 onDismiss, Function1 onError, Function0 onAddPhoneNumber, Function2 onNavigateToBackupCodes, Function1 onVerify, int mask, Object marker) {
      // Mask bits map to parameters in order: 1 onClickMfaType, 2 onCurrentPasswordEntered, 4
      // onDismiss, 8 onError, 16 onAddPhoneNumber, 32 onNavigateToBackupCodes, 64 onVerify. For
      // mask 5 (1+4), onClickMfaType and onDismiss come from callbacks, and the other five come
      // from the arguments.
      if ((mask & 1) != 0) {
         onClickMfaType = callbacks.onClickMfaType;
      }

      if ((mask & 2) != 0) {
         onCurrentPasswordEntered = callbacks.onCurrentPasswordEntered;
      }

      if ((mask & 4) != 0) {
         onDismiss = callbacks.onDismiss;
      }

      if ((mask & 8) != 0) {
         onError = callbacks.onError;
      }

      if ((mask & 16) != 0) {
         onAddPhoneNumber = callbacks.onAddPhoneNumber;
      }

      if ((mask & 32) != 0) {
         onNavigateToBackupCodes = callbacks.onNavigateToBackupCodes;
      }

      if ((mask & 64) != 0) {
         onVerify = callbacks.onVerify;
      }

      // Delegates to the instance copy, so the same per-argument s_2.h calls run on the merged
      // set.
      return callbacks.copy(onClickMfaType, onCurrentPasswordEntered, onDismiss, onError, onAddPhoneNumber, onNavigateToBackupCodes, onVerify);
   }

   public String toString() {
      return "BottomSheetCallbacks(onClickMfaType=" + this.onClickMfaType + ", onCurrentPasswordEntered=" + this.onCurrentPasswordEntered + ", onDismiss=" + this.onDismiss + ", onError=" + this.onError + ", onAddPhoneNumber=" + this.onAddPhoneNumber + ", onNavigateToBackupCodes=" + this.onNavigateToBackupCodes + ", onVerify=" + this.onVerify + ")";
   }

   public int hashCode() {
      // Folds the seven callback hash codes with multiplier 31 in declaration order, so swapping
      // two callbacks usually changes the hash. Overflow wraps as normal int arithmetic. The
      // result depends on each function object's own hashCode.
      return (((((this.onClickMfaType.hashCode() * 31 + this.onCurrentPasswordEntered.hashCode()) * 31 + this.onDismiss.hashCode()) * 31 + this.onError.hashCode()) * 31 + this.onAddPhoneNumber.hashCode()) * 31 + this.onNavigateToBackupCodes.hashCode()) * 31 + this.onVerify.hashCode();
   }

   /**
    * Returns at the first field pair that s_2.c rejects. Fields are checked in the same order that
    * hashCode uses.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BottomSheetCallbacks)) {
         return false;
      } else {
         BottomSheetCallbacks that = (BottomSheetCallbacks)other;
         if (!s_2.c(this.onClickMfaType, that.onClickMfaType)) {
            return false;
         } else if (!s_2.c(this.onCurrentPasswordEntered, that.onCurrentPasswordEntered)) {
            return false;
         } else if (!s_2.c(this.onDismiss, that.onDismiss)) {
            return false;
         } else if (!s_2.c(this.onError, that.onError)) {
            return false;
         } else if (!s_2.c(this.onAddPhoneNumber, that.onAddPhoneNumber)) {
            return false;
         } else if (!s_2.c(this.onNavigateToBackupCodes, that.onNavigateToBackupCodes)) {
            return false;
         } else {
            return s_2.c(this.onVerify, that.onVerify);
         }
      }
   }
}
