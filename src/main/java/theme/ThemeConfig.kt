package theme

/** The theme options under the sign-up screens' name. */
class ThemeConfig : ThemeOptions()

/** The theme options as the verification-code screen names them. */
typealias ClerkStyle = ThemeOptions
