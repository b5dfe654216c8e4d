package verify

import emailaddress.EmailAddress
import kotlinx.serialization.Serializable
import phonenumber.PhoneNumber

/**
 * Serialized as a sealed hierarchy, so each mode carries its class name as a type discriminator;
 * renaming or moving a mode changes its encoded form.
 */
@Serializable
sealed interface VerifyBottomSheetMode {

  /**
   * An object representing the TOTP verification mode.
   */
  @Serializable
  data object Totp : VerifyBottomSheetMode

  /**
   * Defines the state for the email verification mode of the bottom sheet.
   *
   * This class holds the [EmailAddress] to be verified.
   */
  @Serializable
  data class Email(val emailAddress: EmailAddress) : VerifyBottomSheetMode

  /**
   * Defines the state for the phone number verification mode of the bottom sheet.
   *
   * This class holds the [PhoneNumber] to be verified.
   */
  @Serializable
  data class Phone(val phoneNumber: PhoneNumber) : VerifyBottomSheetMode
}
