package password

/** Add a first password, or replace the one the user has. */
enum class PasswordAction { Add, Reset }
