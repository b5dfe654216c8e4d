package theme

/** The theme options under the sign-up screens' name. */
class ThemeConfig : e7.ButtonOptions()

/** The theme options as the verification-code screen names them. */
typealias ClerkStyle = e7.ButtonOptions
