package ui.spacers

/** The spacers ([spacing.Spacers]) as the profile screens name them. */
typealias Spacers = spacing.Spacers
