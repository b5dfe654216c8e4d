/*
 * Aliases the email address type and derives isPrimary from UserDetailsApi's cached details,
 * making no request.
 */
package app.security.mfa

import network.paginated.UserDetailsApi

typealias EmailAddress = emailaddress.EmailAddress

/** Whether this is the user's primary email address, as last read from the server. */
val EmailAddress.isPrimary: Boolean
    get() = UserDetailsApi.details.value?.primaryEmailAddressId == id
