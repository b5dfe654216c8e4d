package signup.emaillink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/** The "check your email" step of a sign-up whose email address is verified by a link. */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignUpEmailLink")
data class SignUpEmailLinkDestination(val emailAddress: String) : AuthDestination
