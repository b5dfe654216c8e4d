package appearance

/** The appearance an auth screen is themed with: the theme options under the sign-in screens' name. */
class AuthAppearance : theme.ThemeOptions()
