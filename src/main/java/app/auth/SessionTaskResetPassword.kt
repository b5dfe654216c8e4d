package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * Reset-password session task destination.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SessionTaskResetPassword")
data object SessionTaskResetPassword : AuthDestination
