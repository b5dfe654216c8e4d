package theme

/** The app theme as the passkey rename screen names it. */
typealias ClerkTheme = AppTheme
