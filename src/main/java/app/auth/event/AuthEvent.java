/*
 * Defines a closed set of immutable authentication events as final classes nested in the AuthEvent
 * interface. The events cover an error with a message and cause, a changed session, sign-in and
 * sign-up start and completion, a signed-in session with its user, and a signed-out marker. Each
 * class builds value equality by hand. Its equals compares the payload fields with s_2.c, its
 * hashCode combines their hashes, and its toString prints the class name with its fields. Every
 * class except Error and SignedOut exposes a stable constant taken from its payload types.
 */
package app.auth.event;

import Oh.s_2;

import signup.SignUpData;

import signin.strategy.AuthType;

import auth.token.Organization;

import user.User;

public interface AuthEvent {
   public static final class Error implements AuthEvent {
      private final String message;
      /**
       * May be null: the constructor passes only message to s_2.h, and hashCode maps a null
       * throwable to 0.
       */
      private final Throwable throwable;

      public Error(String message, Throwable throwable) {
         s_2.h(message, "message");
         this.message = message;
         this.throwable = throwable;
      }

      public final String getMessage() {
         return this.message;
      }

      /**
       * Returns true for the same instance and false for anything that is not an Error. Otherwise
       * message is compared first, and a mismatch returns false before throwable is looked at.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.Error)) {
            return false;
         } else {
            AuthEvent.Error that = (AuthEvent.Error)other;
            if (!s_2.c(this.message, that.message)) {
               return false;
            } else {
               boolean equal;
               if (s_2.c(this.throwable, that.throwable)) {
                  equal = true;
               } else {
                  equal = false;
               }

               return equal;
            }
         }
      }

      /**
       * Combines the field hashes as messageHash * 31 + throwableHash. For example, a message
       * hashing to 5 with a null throwable gives 5 * 31 + 0 = 155; larger values wrap around as
       * Java int arithmetic does.
       */
      public int hashCode() {
         int messageHash = this.message.hashCode();
         Throwable currentThrowable = this.throwable;
         int throwableHash;
         if (currentThrowable == null) {
            throwableHash = 0;
         } else {
            throwableHash = currentThrowable.hashCode();
         }

         return messageHash * 31 + throwableHash;
      }

      public String toString() {
         return "Error(message=" + this.message + ", throwable=" + this.throwable + ")";
      }
   }

   public static final class SessionChanged implements AuthEvent {
      /**
       * Copied from Organization.stable, so this event carries the same value as the session type
       * it wraps.
       */
      public static final int stable = Organization.stable;
      private final Organization session;

      /**
       * Unlike the other payload constructors, this one stores session without passing it through
       * s_2.h, so a null session can be held here.
       */
      public SessionChanged(Organization session) {
         this.session = session;
      }

      public final Organization getSession() {
         return this.session;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SessionChanged)) {
            return false;
         } else {
            boolean equal;
            if (s_2.c(this.session, ((AuthEvent.SessionChanged)other).session)) {
               equal = true;
            } else {
               equal = false;
            }

            return equal;
         }
      }

      /**
       * The hash is just the session's hash, or 0 when no session is held.
       */
      public int hashCode() {
         Organization currentSession = this.session;
         int hash;
         if (currentSession == null) {
            hash = 0;
         } else {
            hash = currentSession.hashCode();
         }

         return hash;
      }

      public String toString() {
         return "SessionChanged(session=" + this.session + ")";
      }
   }

   public static final class SignInCompleted implements AuthEvent {
      /**
       * Copied from AuthType.stable; SignInStarted does the same, so both sign-in events carry one
       * value.
       */
      public static final int stable = AuthType.stable;
      private final AuthType signIn;

      public SignInCompleted(AuthType signIn) {
         s_2.h(signIn, "signIn");
         this.signIn = signIn;
      }

      public final AuthType getSignIn() {
         return this.signIn;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SignInCompleted)) {
            return false;
         } else {
            boolean equal;
            if (s_2.c(this.signIn, ((AuthEvent.SignInCompleted)other).signIn)) {
               equal = true;
            } else {
               equal = false;
            }

            return equal;
         }
      }

      /**
       * Returns the payload's own hash with no null branch, unlike SessionChanged.
       */
      public int hashCode() {
         return this.signIn.hashCode();
      }

      public String toString() {
         return "SignInCompleted(signIn=" + this.signIn + ")";
      }
   }

   /**
    * Same shape as SignInCompleted but a distinct class, so equals never matches a started event
    * against a completed one that carries the same AuthType.
    */
   public static final class SignInStarted implements AuthEvent {
      public static final int stable = AuthType.stable;
      private final AuthType signIn;

      public SignInStarted(AuthType signIn) {
         s_2.h(signIn, "signIn");
         this.signIn = signIn;
      }

      public final AuthType getSignIn() {
         return this.signIn;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SignInStarted)) {
            return false;
         } else {
            boolean equal;
            if (s_2.c(this.signIn, ((AuthEvent.SignInStarted)other).signIn)) {
               equal = true;
            } else {
               equal = false;
            }

            return equal;
         }
      }

      public int hashCode() {
         return this.signIn.hashCode();
      }

      public String toString() {
         return "SignInStarted(signIn=" + this.signIn + ")";
      }
   }

   /**
    * Same shape as SignUpStarted but a distinct class; the instanceof check in equals keeps the
    * two apart even for the same SignUpData.
    */
   public static final class SignUpCompleted implements AuthEvent {
      public static final int stable = SignUpData.stable;
      private final SignUpData signUp;

      public SignUpCompleted(SignUpData signUp) {
         s_2.h(signUp, "signUp");
         this.signUp = signUp;
      }

      public final SignUpData getSignUp() {
         return this.signUp;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SignUpCompleted)) {
            return false;
         } else {
            boolean equal;
            if (s_2.c(this.signUp, ((AuthEvent.SignUpCompleted)other).signUp)) {
               equal = true;
            } else {
               equal = false;
            }

            return equal;
         }
      }

      public int hashCode() {
         return this.signUp.hashCode();
      }

      public String toString() {
         return "SignUpCompleted(signUp=" + this.signUp + ")";
      }
   }

   public static final class SignUpStarted implements AuthEvent {
      public static final int stable = SignUpData.stable;
      private final SignUpData signUp;

      public SignUpStarted(SignUpData signUp) {
         s_2.h(signUp, "signUp");
         this.signUp = signUp;
      }

      public final SignUpData getSignUp() {
         return this.signUp;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SignUpStarted)) {
            return false;
         } else {
            boolean equal;
            if (s_2.c(this.signUp, ((AuthEvent.SignUpStarted)other).signUp)) {
               equal = true;
            } else {
               equal = false;
            }

            return equal;
         }
      }

      public int hashCode() {
         return this.signUp.hashCode();
      }

      public String toString() {
         return "SignUpStarted(signUp=" + this.signUp + ")";
      }
   }

   public static final class SignedIn implements AuthEvent {
      /**
       * ORs the stable values of both payload types, so any bit set in either is set here. For
       * example, values 1 and 2 give 3.
       */
      public static final int stable = Organization.stable | User.stable;
      private final Organization session;
      private final User user;

      /**
       * Both payloads go through s_2.h, which is why hashCode and toString below have no null
       * branches.
       */
      public SignedIn(Organization session, User user) {
         s_2.h(session, "session");
         s_2.h(user, "user");
         this.session = session;
         this.user = user;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AuthEvent.SignedIn)) {
            return false;
         } else {
            AuthEvent.SignedIn that = (AuthEvent.SignedIn)other;
            // Session is compared before user; a session mismatch returns false without comparing
            // users.
            if (!s_2.c(this.session, that.session)) {
               return false;
            } else {
               boolean equal;
               if (s_2.c(this.user, that.user)) {
                  equal = true;
               } else {
                  equal = false;
               }

               return equal;
            }
         }
      }

      /**
       * Session hash times 31 plus user hash. For example, hashes 2 and 7 give 2 * 31 + 7 = 69.
       */
      public int hashCode() {
         return this.session.hashCode() * 31 + this.user.hashCode();
      }

      public String toString() {
         Organization currentSession = this.session;
         User currentUser = this.user;
         return "SignedIn(session=" + currentSession + ", user=" + currentUser + ")";
      }
   }

   public static final class SignedOut implements AuthEvent {
      /**
       * The only instance, because the constructor is private; code that needs a signed-out event
       * uses this field.
       */
      public static final AuthEvent.SignedOut instance = new AuthEvent.SignedOut();

      private SignedOut() {
      }

      /**
       * Accepts any SignedOut, and with the private constructor that can only be the shared
       * instance.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof AuthEvent.SignedOut;
         }
      }

      public int hashCode() {
         // A fixed value, which stays consistent with equals because every SignedOut is equal to
         // every other.
         return -1733572662;
      }

      public String toString() {
         return "SignedOut";
      }
   }
}
