/*
 * A layout node that measures its single child with the incoming constraints and reports the
 * child's exact size. It places the child at the origin inside a graphics layer that the block
 * configures. Because automatic invalidation is off, changes to block reach the layer only through
 * updateLayer.
 */
package ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import ui.node.NodeKind
import ui.node.requireCoordinator

internal class BlockGraphicsLayerModifier(
    var block: Function1<GraphicsLayerScope, Unit>
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Returning false stops Compose from invalidating this node automatically when it is updated;
     * the layer is refreshed only by the explicit push in updateLayer.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The layout takes the child's own width and height, so this modifier never changes size,
        // only how the content is drawn.
        return scope.layout(placeable.width, placeable.height) {
            placeable.placeWithLayer(0, 0, layerBlock = block)
        }
    }

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"

    // Pushes the current block to the layer of the wrapped coordinator.
    fun updateLayer() {
        requireCoordinator(NodeKind(2)).wrapped?.updateLayerBlock(block, true)
    }
}
