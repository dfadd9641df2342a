package app.catalog.mapper

import app.catalog.model.CatalogItemLabel
import app.charts.model.SegregatedHeaderBlock

class ItemSplitter {

    // The first enabled item becomes the header; items after it and before it are split apart.
    fun splitAtFirstMatch(
        items: List<Any?>,
        c3BlockGetter: (Any?) -> CatalogItemLabel,
    ): SegregatedHeaderBlock {
        // An item counts only when isEnabled is exactly true; null or false are skipped.
        val index = items.indexOfFirst { item -> c3BlockGetter(item).isEnabled == true }

        // With no match, every item stays in blocks and the header is null, since getOrNull of
        // minus one gives null.
        val blocks = if (index != -1) {
            items.drop(index + 1)
        } else items

        val topHeader = items.getOrNull(index)

        // A match at index zero gives null here, not an empty list.
        val otherBlocks = if (index > 0) items.subList(0, index) else null

        return SegregatedHeaderBlock(
            topHeader = topHeader,
            blocks = blocks,
            otherBlocks = otherBlocks
        )
    }
}
