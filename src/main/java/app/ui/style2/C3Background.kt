/*
 * Groups the optional color, gradient, corner radius and border of a background.
 */
package app.ui.style2

data class C3Background(
    val color: Color2?,
    val gradient: C3Gradient?,
    val cornerRadius: CornerRadius?,
    val border: C3Border?
)
