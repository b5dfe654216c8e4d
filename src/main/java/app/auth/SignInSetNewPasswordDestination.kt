package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import s4.q_2

/**
 * Encoded by SerialName, not class name; changing it breaks stored destinations.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInSetNewPassword")
data object SignInSetNewPasswordDestination : q_2 {
    override fun toString(): String = "SignInSetNewPassword"

    override fun hashCode(): Int = -1441347819
}
