package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import factor.FactorInfo
import navigation.AuthDestination

/**
 * Sign-in client trust verification destination.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInClientTrust")
data class SignInClientTrust(
    val factor: FactorInfo,
) : AuthDestination
