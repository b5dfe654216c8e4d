package app.userprofile.email

import config.ServerConfig

/** Whether the user may not change or remove email addresses; no environment setting locks them yet. */
fun ServerConfig.isEmailEditLocked(): Boolean = false
