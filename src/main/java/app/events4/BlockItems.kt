package app.events4

/**
 * Blocks together with the scroll position to start from.
 *
 * @param items List of blocks
 * @param initialFirstVisibleItemIndex Starting scroll position
 */
private data class BlockItems(
    val items: List<LayoutItem>,
    val initialFirstVisibleItemIndex: Int
)
