package app.promocode

import graphics.Color2

/**
 * Pairs a title with the color to draw it in.
 */
data class TextState(val title: String, val color: Color2)
