package state

/** The status an account's settings report. */
interface SettingsState
