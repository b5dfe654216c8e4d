/*
 * Holds a security content configuration: five feature flags and a list of Organization sessions,
 * as an immutable value with Kotlin data-class members. Only sessions goes through s_2.h in the
 * constructor; the booleans are primitives. equals and hashCode cover all six fields in
 * declaration order, so a change to any flag or to the session list gives an unequal
 * configuration.
 */
package app.security.mfa;

import Oh.s_2;

import auth.token.Organization;

import kotlinx.collections.immutable.ImmutableList;

public final class SecurityContentConfiguration {
   /**
    * Mirrors Organization.VERSION instead of holding a value of its own.
    */
   public static final int VERSION = Organization.VERSION;
   private final boolean isPasswordEnabled;
   private final boolean isPasskeyEnabled;
   private final boolean isMfaEnabled;
   private final boolean isDeleteSelfEnabled;
   private final boolean isBiometricEnabled;
   /**
    * Typed as a kotlinx.collections.immutable ImmutableList, so the getter hands out the same list
    * without a defensive copy.
    */
   private final ImmutableList<Organization> sessions;

   public SecurityContentConfiguration(boolean isPasswordEnabled, boolean isPasskeyEnabled, boolean isMfaEnabled, boolean isDeleteSelfEnabled, boolean isBiometricEnabled, ImmutableList<Organization> sessions) {
      s_2.h(sessions, "sessions");
      this.isPasswordEnabled = isPasswordEnabled;
      this.isPasskeyEnabled = isPasskeyEnabled;
      this.isMfaEnabled = isMfaEnabled;
      this.isDeleteSelfEnabled = isDeleteSelfEnabled;
      this.isBiometricEnabled = isBiometricEnabled;
      this.sessions = sessions;
   }

   public final boolean isPasswordEnabled() {
      return this.isPasswordEnabled;
   }

   public final boolean isPasskeyEnabled() {
      return this.isPasskeyEnabled;
   }

   public final boolean isMfaEnabled() {
      return this.isMfaEnabled;
   }

   public final boolean isDeleteSelfEnabled() {
      return this.isDeleteSelfEnabled;
   }

   public final boolean isBiometricEnabled() {
      return this.isBiometricEnabled;
   }

   public final ImmutableList<Organization> getSessions() {
      return this.sessions;
   }

   public String toString() {
      return "SecurityContentConfiguration(isPasswordEnabled=" + this.isPasswordEnabled + ", isPasskeyEnabled=" + this.isPasskeyEnabled + ", isMfaEnabled=" + this.isMfaEnabled + ", isDeleteSelfEnabled=" + this.isDeleteSelfEnabled + ", isBiometricEnabled=" + this.isBiometricEnabled + ", sessions=" + this.sessions + ")";
   }

   public int hashCode() {
      // Boolean.hashCode yields 1231 for true and 1237 for false. These are folded with multiplier
      // 31 in field order, and the sessions hash is added last. For example, if only the first two
      // flags are true, the running value starts at 1231*31+1231 before the remaining terms are
      // added.
      return ((((Boolean.hashCode(this.isPasswordEnabled) * 31 + Boolean.hashCode(this.isPasskeyEnabled)) * 31 + Boolean.hashCode(this.isMfaEnabled)) * 31 + Boolean.hashCode(this.isDeleteSelfEnabled)) * 31 + Boolean.hashCode(this.isBiometricEnabled)) * 31 + this.sessions.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SecurityContentConfiguration)) {
         return false;
      } else {
         SecurityContentConfiguration that = (SecurityContentConfiguration)other;
         // The five flags are compared directly first, and sessions, the one object field, goes to
         // s_2.c last.
         if (this.isPasswordEnabled != that.isPasswordEnabled) {
            return false;
         } else if (this.isPasskeyEnabled != that.isPasskeyEnabled) {
            return false;
         } else if (this.isMfaEnabled != that.isMfaEnabled) {
            return false;
         } else if (this.isDeleteSelfEnabled != that.isDeleteSelfEnabled) {
            return false;
         } else if (this.isBiometricEnabled != that.isBiometricEnabled) {
            return false;
         } else {
            return s_2.c(this.sessions, that.sessions);
         }
      }
   }
}
