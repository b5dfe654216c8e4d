package addmfa

/** The second factors the user can add from the security sheet. */
enum class ViewType { PhoneCode, AuthenticatorApp, BackupCodes }
