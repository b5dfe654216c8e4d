/*
 * Models the identifier a sign-up code targets, either a phone or an email string, as a sealed
 * serializable hierarchy with fixed serial names.
 */
package signupcode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradalin.ui.signup.code.SignUpCodeField")
sealed interface SignUpCodeField {
  val value: String

  @Serializable
  @SerialName("com.dradalin.ui.signup.code.SignUpCodeField.Phone")
  data class Phone(override val value: String) : SignUpCodeField

  @Serializable
  @SerialName("com.dradalin.ui.signup.code.SignUpCodeField.Email")
  data class Email(override val value: String) : SignUpCodeField
}
