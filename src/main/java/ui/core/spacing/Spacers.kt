package ui.core.spacing

/** The spacers ([spacing.Spacers]) as the email rows name them. */
typealias Spacers = spacing.Spacers
