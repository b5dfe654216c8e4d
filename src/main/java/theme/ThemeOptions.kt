package theme

/** Theme options the screens may be drawn with (the host's appearance); the callers set none yet. */
open class ThemeOptions
