package app.model

/** A session of the user, as the security screen names it. */
typealias Session = auth.token.Organization
