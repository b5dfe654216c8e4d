package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import s4.q_2

/**
 * Fixed SerialName keeps encoded destinations decodable if this object is renamed.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInGetHelp")
data object SignInGetHelpDestination : q_2 {
    override fun toString(): String = "SignInGetHelp"

    override fun hashCode(): Int = -310303045
}
