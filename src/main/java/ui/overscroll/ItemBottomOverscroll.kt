package ui.overscroll

/**
 * Spacer row at the bottom of a list; height in pixels.
 */
data class ItemBottomOverscroll(val height: Int)
