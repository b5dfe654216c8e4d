/*
 * The three list sheets need no data; the verify sheets carry the email address or phone number
 * being verified, and the backup-codes sheet carries the codes to show.
 */
package ui.userprofile.detail

import emailaddress.EmailAddress
import phonenumber.PhoneNumber

/** What the profile detail sheet shows: a list of connected accounts, phone numbers or email addresses, a code entry, or backup codes. */
sealed interface BottomSheetType {
    data object ExternalAccountType : BottomSheetType
    data object PhoneNumberType : BottomSheetType
    data object EmailAddressType : BottomSheetType
    data class VerifyEmailType(val emailAddress: EmailAddress) : BottomSheetType
    data class VerifyPhoneType(val phoneNumber: PhoneNumber) : BottomSheetType
    data class BackupCodesType(val codes: List<String>) : BottomSheetType
}
