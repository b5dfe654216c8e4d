/*
 * An argument-free navigation destination with a fixed serial name, so renaming the object does
 * not change its encoded form.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInSetNewPassword")
data object SignInSetNewPasswordDestination : AuthDestination {
    override fun toString(): String = "SignInSetNewPassword"
}
