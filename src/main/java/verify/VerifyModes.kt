/*
 * Gives the verify sheet's modes the names callers use: a type alias, plus factories that build
 * its Email and Phone variants.
 */
package verify

import emailaddress.EmailAddress
import phonenumber.PhoneNumber

/** The verify sheet's mode under the names its callers use. */
typealias Mode = VerifyBottomSheetMode

/** The modes as the detail sheet builds them (a typealias cannot reach the nested classes). */
object VerificationMode {
    fun Email(emailAddress: EmailAddress) = VerifyBottomSheetMode.Email(emailAddress)

    fun Phone(phoneNumber: PhoneNumber) = VerifyBottomSheetMode.Phone(phoneNumber)
}
