package app.theme

/** The theme options as the email-link screen names them. */
typealias AuthTheme = theme.ThemeOptions
