/*
 * A navigation destination that carries one SignUpCodeField, serialized together with the
 * destination under a fixed serial name.
 */
package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination
import signupcode.SignUpCodeField

@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignUpCode")
data class SignUpCodeDestination(
    val field: SignUpCodeField,
) : AuthDestination {
    /**
     * The field's own toString is embedded in the readable form.
     */
    override fun toString(): String = "SignUpCode(field=$field)"
}
