package e7

/** Theme options a button may be drawn with; the button's callers set none yet. */
class ButtonOptions
