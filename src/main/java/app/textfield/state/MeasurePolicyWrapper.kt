/*
 * Sizes the layout to the full maximum constraints and places each measured child at an offset its
 * provider supplies.
 */
package app.textfield.state

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEach

internal class MeasurePolicyWrapper(private val content: () -> Unit) : MeasurePolicy {
    /**
     * Child sizes never affect the reported size. If measureWithOffsets returns null, no child is
     * placed.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(constraints.maxWidth, constraints.maxHeight) {
        // Each child is placed at the offset its provider returns, or at zero without one.
        measurables.measureWithOffsets(content)?.fastForEach { (placeable, offsetProvider) ->
            placeable.place(offsetProvider?.invoke() ?: IntOffset.Zero)
        }
    }
}
