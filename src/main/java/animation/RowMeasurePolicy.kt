package animation

import u1.IntrinsicMeasurable
import u1.IntrinsicMeasureScope
import u1.MeasurePolicy
import u1.MeasureResult
import u1.MeasureScope
import u1.Measurable
import u1.Placeable

/**
 * Stacks all children at the origin and sizes itself to the largest child. Intrinsics take the
 * maximum over children, or 0 with none.
 */
internal class RowMeasurePolicy(
    private val scope: LookaheadScopeState,
) : MeasurePolicy {

    /**
     * Set by the first lookahead pass and never cleared, so after that only lookahead passes
     * update the state.
     */
    private var hasLookahead: Boolean = false

    override fun maxIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0

    override fun maxIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0

    override fun minIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = measurables.maxOfOrNull { it.minIntrinsicWidth(height) } ?: 0

    override fun minIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // Every child gets the same incoming constraints; the width and height come from the
        // largest child, or 0 with no children.
        val placeables = List(measurables.size) { measurables[it].measure(constraints) }
        val width = placeables.maxByOrNull { it.width }?.width ?: 0
        val height = placeables.maxByOrNull { it.height }?.height ?: 0
        if (measureScope.isLookingAhead) {
            hasLookahead = true
            scope.state.value = P1.s_2.a(width, height)
        } else if (!hasLookahead) {
            scope.state.value = P1.s_2.a(width, height)
        }

        // Children overlap, all placed at (0, 0).
        return measureScope.layout(width, height) {
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}
