package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * MFA session task destination.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SessionTaskMfa")
data object SessionTaskMfa : AuthDestination
