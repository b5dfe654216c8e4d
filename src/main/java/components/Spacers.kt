package components

/** The spacers ([spacing.Spacers]) as the connected-account rows name them. */
typealias Spacers = spacing.Spacers
