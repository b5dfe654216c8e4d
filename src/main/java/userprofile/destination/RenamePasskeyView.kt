package userprofile.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * A navigation destination for the "Rename Passkey" screen. This view allows a user to provide a
 * new name for an existing passkey.
 *
 * @property passkeyId The identifier of the passkey to be renamed.
 * @property passkeyName The current name of the passkey.
 */
@Serializable
@SerialName("com.dradalin.ui.userprofile.UserProfileDestination.RenamePasskeyView")
data class RenamePasskeyView(val passkeyId: String, val passkeyName: String) : AuthDestination
