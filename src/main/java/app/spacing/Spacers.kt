package app.spacing

/** The spacers ([spacing.Spacers]) as the sign-up screens name them. */
typealias Spacers = spacing.Spacers
