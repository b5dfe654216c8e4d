package ui.core.theme

/** The app theme ([theme.AppTheme]) under this package's name. */
typealias AppTheme = theme.AppTheme
