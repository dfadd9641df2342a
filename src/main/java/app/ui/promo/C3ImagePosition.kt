/*
 * Groups a scaling mode with horizontal and vertical alignment for positioning.
 */
package app.ui.promo

data class C3ImagePosition(
    val scaling: ContentMode,
    val horizontal: HorizontalAlignment,
    val vertical: VerticalAlignment
)
