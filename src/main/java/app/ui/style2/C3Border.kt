/*
 * Describes a border by its color and its width as a float.
 */
package app.ui.style2

data class C3Border(
    val color: Color2,
    val width: Float
)
