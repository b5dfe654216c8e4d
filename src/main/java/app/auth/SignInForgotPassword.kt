package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * Forgot-password destination of the sign-in flow.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInForgotPassword")
data object SignInForgotPassword : AuthDestination
