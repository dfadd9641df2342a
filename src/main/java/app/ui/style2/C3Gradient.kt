/*
 * Describes a gradient from a start offset to an end offset through colored stops.
 */
package app.ui.style2

data class C3Gradient(
    val start: Offset,
    val end: Offset,
    val steps: List<Step>
) {
    data class Offset(
        val x: Float,
        val y: Float
    )
    data class Step(
        val stop: Float,
        val color: Color2
    )
}
