/*
 * An argument-free navigation destination whose fixed serial name keeps its encoded form
 * independent of the Kotlin object name.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInGetHelp")
data object SignInGetHelpDestination : AuthDestination {
    override fun toString(): String = "SignInGetHelp"
}
