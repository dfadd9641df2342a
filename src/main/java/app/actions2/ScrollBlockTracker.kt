/*
 * Splits the header-plus-blocks list into index ranges, each opened by an item for which isBusy
 * holds, and maps sub-ranges of them to scroll target ids. update must run before
 * scrollToPosition, which only reads the two maps; both keep insertion order, so lookups return
 * the earliest-added matching range.
 */
package app.actions2

import app.customizable.NavigationAction
import app.events4.ScrollBlockViewState
import app.model.Item
import app.model.isBusy

class ScrollBlockTracker() {

    /**
     * Ranges are inclusive, so neighbouring ranges share their boundary index.
     */
    private val scrollBlocks: MutableMap<IntRange, ScrollBlockViewState> = mutableMapOf()
    private val scrollToBlockIds: MutableMap<IntRange, String> = mutableMapOf()

    private fun rebuildScrollBlocks(topHeader: Item?, blocks: List<Any>) {
        scrollBlocks.clear()

        val list = blocks.toMutableList()
        topHeader?.let { list.add(0, it) }

        // Example: with no header and isBusy true at indices 1 and 3 of five items, ranges 1..3
        // and 3..5 are stored, each keyed to its opening item.
        var start: Int? = null
        list.forEachIndexed { index, element ->
            if ((element as Item).isBusy()) {
                start?.let { scrollBlocks[it..index] = list[it] as ScrollBlockViewState }
                start = index
            }
        }
        start?.let { scrollBlocks[it..blocks.size] = list[it] as ScrollBlockViewState }
    }

    private fun mapScrollActions(blocks: List<Any>) {
        scrollToBlockIds.clear()
        for (scrollBlock in scrollBlocks) {
            var lastPosition: Int? = null
            scrollBlock.value.items
                .filter {
                    it.action is NavigationAction.BlockAction.ScrollToBlock
                }.reversed().forEach { positionableItem  ->
                    val targetBlockId =
                        (positionableItem.action as NavigationAction.BlockAction.ScrollToBlock).blockId
                    // Targets are searched in the same header-shifted list as the ranges.
                    val targetBlockIndex = blocks.indexOfFirst { (it as Item).id == targetBlockId }
                    // Targets outside this block, missing (index -1) or already inside a mapped
                    // range are skipped.
                    if (targetBlockIndex !in scrollBlock.key) return@forEach
                    for (scrollToBlockId in scrollToBlockIds) {
                        if (targetBlockIndex in scrollToBlockId.key) return@forEach
                    }
                    // Targets are handled last-first, so each range ends just before the next
                    // target: targets 2 and 6 in block 0..10 give 6..10, then 2..5.
                    val end = lastPosition ?: scrollBlock.key.last
                    scrollToBlockIds[targetBlockIndex..end] = targetBlockId
                    lastPosition = targetBlockIndex -1
                }

        }

    }

    fun update(topHeader: Item?, blocks: List<Any>) {
        rebuildScrollBlocks(topHeader, blocks)
        mapScrollActions(listOfNotNull(topHeader) + blocks)
    }


    /**
     * Finds the scroll block containing [position] and reports the id of its item
     * that scrolls to the block mapped for that position.
     */
    fun scrollToPosition(position: Int, onScrollToPosition: (blockId: String) -> Unit) {
        // Nothing is reported unless both a mapped target and a containing block exist.
        val scrollToBlockId = scrollToBlockIds.entries.firstOrNull { position in it.key }?.value
        scrollBlocks.entries.firstOrNull { position in it.key }?.value?.let { scrollBlock ->
            scrollBlock.items.firstOrNull {
                scrollToBlockId != null &&
                    (it.action as? NavigationAction.BlockAction.ScrollToBlock)?.blockId == scrollToBlockId
            }?.let { block ->
                onScrollToPosition(block.id)
            }
        }
    }

}
