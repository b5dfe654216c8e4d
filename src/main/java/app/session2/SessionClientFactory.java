/*
 * Builds the SessionRequestFactory implementation from a Context; each createClient call returns a
 * new SessionRequestFactoryImpl, with nothing cached.
 */
package app.session2;

import Oh.s_2;

import android.content.Context;

import sessionimpl.SessionRequestFactoryImpl;

public final class SessionClientFactory {
   public static final SessionClientFactory INSTANCE = new SessionClientFactory();

   private SessionClientFactory() {
   }

   public static final SessionRequestFactory createClient(Context context) {
      s_2.h(context, "context");
      return new SessionRequestFactoryImpl(context);
   }
}
