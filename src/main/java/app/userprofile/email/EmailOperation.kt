/*
 * Outcomes an email-address operation reports; Created carries the new address so it can be
 * verified.
 */
package app.userprofile.email

import emailaddress.EmailAddress

/** What an operation on the user's email addresses ended in. */
interface EmailOperation {
    interface Result

    /** The address was added and a code sent to it. */
    data class Created(val emailAddress: EmailAddress) : Result
}
