/*
 * Pairs a title background color with whether blur is applied.
 */
package app.ui.style2

data class C3TitleBackground(
    val color: Color2,
    val useBlur: Boolean
)
