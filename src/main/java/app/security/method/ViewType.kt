package app.security.method

/** The second factor to add, as the security screen names it. */
typealias ViewType = addmfa.ViewType
