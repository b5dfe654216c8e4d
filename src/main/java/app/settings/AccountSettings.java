/*
 * Interface for account settings: a SettingsState status, six boolean queries and four setters.
 * Compact and muted can be set but not read.
 */
package app.settings;

import state.SettingsState;

public interface AccountSettings {
   SettingsState getStatus();

   boolean isConnected();

   boolean isDismissed();

   boolean isEnabled();

   boolean isLocked();

   boolean isReady();

   boolean isVisible();

   void setCompact(boolean compact);

   void setMuted(boolean muted);

   void setReady(boolean ready);

   void setVisible(boolean visible);
}
