/*
 * Supplies the fixed credential type label "passkey" and a domain derived from the configured
 * server base URL.
 */
package passkey;

import config.ServerConfig;

import kotlin.text.StringsKt;

import logging.AppLogger;

import java.net.URL;

public final class PasskeyOriginProvider {
   public static final PasskeyOriginProvider INSTANCE = new PasskeyOriginProvider();

   private PasskeyOriginProvider() {
   }

   public final String getType() {
      return "passkey";
   }

   // Host of the base URL with every "www." removed, or "" if it can't be parsed.
   public final String getBaseDomain() {
      try {
         String host = new URL(ServerConfig.INSTANCE.getBaseUrl()).getHost();
         if (host == null) {
            return "";
         }
         return StringsKt.replace(host, "www.", "", false);
      } catch (Exception e) {
         // The exception message is logged before the empty fallback, so a malformed base URL
         // shows up in logs rather than reaching the caller.
         AppLogger.INSTANCE.error("Error parsing domain from baseUrl: " + e.getMessage());
         return "";
      }
   }
}
