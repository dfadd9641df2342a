/*
 * Pairs a title string with the color to show it in.
 */
package app.promocode

import app.ui.style2.Color2

data class TextState(val title: String, val color: Color2)
