package lazy.layout

import androidx.compose.foundation.lazy.layout.c_2
import measure.ItemMeasurer
import androidx.compose.ui.layout.MeasureScope
import sizing.PackedConstraints
import sizing.packedConstraints

/**
 * Builds measured items for a lazy layout. Key and content type come from the item provider;
 * placeables come from the measure scope.
 */
internal abstract class LazyMeasuredItemFactory(
    constraints: Long,
    isVertical: Boolean,

    private val itemProvider: ItemProvider,
    private val measureScope: MeasureScope,
) : ItemMeasurer {

    /**
     * Constraints we want to measure every item based on. We restrict the max size in the scrolling
     * direction with the maximum int to be able to measure children and know that they were max
     * constrained after.
     */
    val constraints = packedConstraints(
        maxWidth = if (isVertical) PackedConstraints.maxWidth(constraints) else Int.MAX_VALUE,
        maxHeight = if (!isVertical) PackedConstraints.maxHeight(constraints) else Int.MAX_VALUE,
    )

    /**
     * Receives the same constraints the placeables were measured with, so the item can size itself
     * consistently.
     */
    abstract fun createItem(
        index: Int,
        key: Any,
        contentType: Any?,
        placeables: List<*>,
        constraints: Long,
    ): LazyMeasuredItem

    /**
     * Creates a [LazyMeasuredItem] for the item we got from the item provider for `index`.
     * The constraints used for the measuring are based on [constraints] for which users can
     * provide a value which should be smaller then the global [constraints]. If omitted, the global
     * [constraints] will be used.
     */
    fun getAndMeasure(
        index: Int,
        constraints: Long = this.constraints,
    ): LazyMeasuredItem = createItem(
        index,
        itemProvider.getKey(index),
        itemProvider.getContentType(index),
        measureScope.measure(index, constraints),
        constraints,
    )

    /**
     * Ignores first and last; the item is measured with only the given constraints.
     */
    override fun measureItem(index: Int, first: Int, last: Int, constraints: Long): LazyMeasuredItem {
        return getAndMeasure(index, constraints)
    }

    fun getLayoutInfo(): c_2 = itemProvider.getLayoutInfo()
}
