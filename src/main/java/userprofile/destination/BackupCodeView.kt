package userprofile.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination
import app.security.mfa.BackupMfaType
import app.security.mfa.MfaType

/**
 * A navigation destination displaying the backup codes of a multi-factor authentication (MFA)
 * setup.
 *
 * @property origin The [BackupMfaType] this view was opened from.
 * @property mfaType The [MfaType] these codes belong to.
 * @property codes The list of codes to be displayed to the user.
 */
@Serializable
@SerialName("com.dradalin.ui.userprofile.UserProfileDestination.BackupCodeView")
data class BackupCodeView(
  val origin: BackupMfaType = BackupMfaType.BackupCodes,
  val mfaType: MfaType = MfaType.BackupCodes,
  val codes: List<String>,
) : AuthDestination
