/*
 * Lays children on top of each other at the origin and sizes the layout to the largest child width
 * and the largest child height, which may come from different children. Intrinsic sizes follow the
 * same rule, taking the maximum over children and 0 when there are none. The measured size is also
 * published to scope.state, with lookahead measurements taking priority over regular ones.
 */
package animation

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

internal class RowMeasurePolicy(
    private val scope: LookaheadScopeState,
) : MeasurePolicy {

    /**
     * Set on the first lookahead pass and never cleared, so from then on only lookahead passes
     * write scope.state.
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
        // Every child gets the parent's constraints unchanged; for example, children of 40x10 and
        // 20x30 give a 40x30 layout.
        val placeables = List(measurables.size) { measurables[it].measure(constraints) }
        val width = placeables.maxByOrNull { it.width }?.width ?: 0
        val height = placeables.maxByOrNull { it.height }?.height ?: 0
        if (measureScope.isLookingAhead) {
            hasLookahead = true
            scope.state.value = P1.s_2.a(width, height)
        } else if (!hasLookahead) {
            scope.state.value = P1.s_2.a(width, height)
        }

        return measureScope.layout(width, height) {
            placeables.forEach { placeable ->
                placeable.place(0, 0)
            }
        }
    }
}
