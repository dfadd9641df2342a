package app.actions2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import blockstate.createFloatState
import app.model.Block
import blockview.BlockAction
import blockview.BlockInteraction
import blockview.BlockItem
import blockview.ItemPosition
import customblock.CustomBlockViewState
import app.actions.ErrorItem
import grid.block.GridBlockViewState
import kotlin.math.abs
import kotlinx.coroutines.launch
import model.AnalyticsPayloadProvider
import app.charts.model.ClickEvent
import app.charts.model.PagingState
import app.events4.ScrollBlockViewState
import stories.StoriesListScreen
import app.theme5.AppTheme

/**
 * Builds the screen's lazy list by handing DalneVoContent two lambdas: one fills a LazyColumn with
 * the optional stories row, the blocks and a paging footer, and the other installs the effects for
 * sticky header collapsing, paging and scroll sync. Maps, flags and the list state are remembered
 * here so the items and those effects share the same instances across recompositions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DalneVoLazy(
    viewState: DalneVoViewState,
    modifier: Modifier = Modifier,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
    scrollBlockTracker: ScrollBlockTracker = remember { ScrollBlockTracker() },
    contentPadding: PaddingValues = PaddingValues(),
    onScrolledToTop: () -> Unit = {},
    onAction: (DalneVoAction) -> Unit,
    onItemPositioned: (ItemPosition) -> Unit,
    onAnalyticsPayloadProviderForC3ElementClick: (AnalyticsPayloadProvider) -> Unit,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Kept apart from the interactionSource parameter: the parameter is only read for
    // scroll-to-top requests, while this one carries BlockInteraction events from HandleScrolling
    // down to the block items.
    val blockInteractionSource = remember { MutableInteractionSource() }
    // Shared with StickyHeaderBlock and HandleScrolling; HandleScrolling resets it to false after
    // every change of the first visible index.
    val isStickyHeaderScrolling = remember { mutableStateOf(false) }
    val isScrollSyncEnabled = remember { mutableStateOf(false) }
    // Holds at most one pending scroll request; a block click writes it and the effect below
    // consumes it.
    val scrollPositionHolder = remember { ScrollPositionHolder() }

    // Applies a scroll requested by a block action, then clears the request
    val pendingScroll = scrollPositionHolder.position
    // The effect is keyed on the request, so recompositions before it finishes do not launch
    // the same scroll again.
    if (pendingScroll != null) {
        LaunchedEffect(pendingScroll) {
            // The offset is negated, so a target currently shown 120 px into the viewport is
            // requested with scroll offset -120, while a target that is not on screen uses offset
            // 0.
            listState.scrollToItem(pendingScroll.index, -pendingScroll.offset)
            scrollPositionHolder.position = null
        }
    }

    if (viewState.analyticsPayload != null) {
        // Remembered inside the branch, so if the payload becomes null and later non-null again
        // the flag is dropped and the screen view is reported once more.
        val isScreenViewSent = remember { mutableStateOf(false) }
        // SideEffect runs after every successful composition, and the flag limits the report to
        // the first one.
        SideEffect {
            if (!isScreenViewSent.value) {
                onAction(DalneVoAction.ScreenViewed(viewState.analyticsPayload))
                isScreenViewSent.value = true
            }
        }
    }

    // Collects scroll-to-top requests from the caller's interactionSource.
    HandleScrollEvents(listState, interactionSource, onScrolledToTop)

    // Plain maps keyed by block id; only the state values inside them are observed, so reads of a
    // height or fraction trigger recomposition while adding a key does not.
    val stickyHeaderHeights = remember { mutableMapOf<String, MutableIntState>() }
    val stickyHeaderCollapseFractions = remember { mutableMapOf<String, MutableFloatState>() }
    // Maps a list index to the id of the sticky header found at that index, filled only by the
    // collapsing collector and never cleared.
    val stickyHeaderIndices = remember { mutableMapOf<Int, String>() }
    // Ids of sticky headers that have been composed at least once; the collector only records
    // headers listed here.
    val stickyHeaderIds = remember { mutableSetOf<String>() }
    val isStoriesExpanded = remember { mutableStateOf(false) }

    DalneVoContent(
        viewState,
        scope,
        blockInteractionSource,
        ComponentScrollState.LazyList(listState),
        modifier,
        interactionSource,
        { paddingModifier, stories, splittedBlocks ->
            LazyColumn(state = listState, contentPadding = contentPadding) {
                // The stories row, when present, is the first list item, ahead of every block.
                if (stories != null) {
                    item {
                        val padding = AppTheme.dimensions.listItem.stories.paddingValues
                        // Expansion is kept here rather than inside StoriesListScreen, which
                        // reports changes through the last callback.
                        val isExpanded = isStoriesExpanded.value
                        StoriesListScreen(
                            stories,
                            Modifier.padding(padding).fillMaxWidth().wrapContentHeight(),
                            isExpanded,
                            { onAction(DalneVoAction.StoriesClicked(stories.id)) },
                            { isStoriesExpanded.value = it },
                        )
                    }
                }
                // An empty block list adds no items, leaving only the stories row and the paging
                // footer.
                splittedBlocks.takeIf { it.isNotEmpty() }?.let { blocks ->
                    for (block in blocks) {
                        if (block.isSticky) {
                            // Assigned for every sticky block while the list content is built, so
                            // the last sticky block in the list decides whether scroll sync is on.
                            isScrollSyncEnabled.value = block.hasScrollSync
                            // The key is the block id, which lets the collapsing collector match
                            // the first visible item back to this header.
                            stickyHeader(key = block.id) {
                                stickyHeaderIds.add(block.id)
                                val headerModifier = Modifier
                                    .onGloballyPositioned {
                                        // Height is only captured while the header is not collapsed
                                        val collapseFraction = stickyHeaderCollapseFractions
                                            .getOrPut(block.id) { mutableFloatStateOf(0f) }
                                        // Measuring only at fraction 0 keeps the full height,
                                        // which the collector later divides the scroll offset by.
                                        if (collapseFraction.floatValue == 0f) {
                                            stickyHeaderHeights.getOrPut(block.id) { mutableIntStateOf(0) }.intValue =
                                                it.size.height
                                        }
                                    }
                                    .then(paddingModifier(block))
                                // The collapse fraction passed in is the same state object the
                                // collector writes, so the header recomposes as the fraction
                                // changes.
                                StickyHeaderBlock(
                                    headerModifier,
                                    block,
                                    blockInteractionSource,
                                    isScrollSyncEnabled.value,
                                    listState,
                                    scope,
                                    isStickyHeaderScrolling,
                                    blocks,
                                    onScrolledToTop,
                                    onAnalyticsPayloadProviderForC3ElementClick,
                                    onAction,
                                    onItemPositioned,
                                    stickyHeaderCollapseFractions.getOrPut(block.id) { mutableFloatStateOf(0f) },
                                )
                            }
                        } else {
                            // Using the block class as content type lets the list reuse
                            // compositions only between blocks of the same class.
                            item(contentType = block::class) {
                                val itemModifier = paddingModifier(block)
                                val floatState = remember { createFloatState() }
                                // Item actions go through handleItemAction with a scroll callback
                                // that jumps straight to an index at offset 0, while block actions
                                // are mapped to screen actions below.
                                BlockItem(
                                    block,
                                    blockInteractionSource,
                                    { itemAction ->
                                        handleItemAction(
                                            itemAction,
                                            blocks,
                                            onAnalyticsPayloadProviderForC3ElementClick,
                                            onAction,
                                            onScrolledToTop,
                                        ) { index ->
                                            scope.launch { listState.scrollToItem(index, 0) }
                                        }
                                    },
                                    { blockAction ->
                                        if (blockAction is BlockAction.Click && blockAction.event is ClickEvent.LinkClick) {
                                            // Link clicks report their analytics payload before
                                            // the mapped action is sent.
                                            onAnalyticsPayloadProviderForC3ElementClick(
                                                (blockAction.event as ClickEvent.LinkClick).link.analyticsPayload
                                            )
                                        }
                                        // Every block action is forwarded, including the
                                        // scroll-to-block clicks handled just after.
                                        onAction(blockActionMapper.map(blockAction))
                                        if (blockAction is BlockAction.Click && blockAction.event is ClickEvent.ScrollToBlock) {
                                            val targetId = (blockAction.event as ClickEvent.ScrollToBlock).blockId
                                            // indexOfFirst yields -1 for an unknown block id,
                                            // and no scroll is requested then.
                                            val index = blocks.indexOfFirst { it.id == targetId }
                                            // The offset is read only from currently visible
                                            // items, so a target outside the viewport gets 0.
                                            val offset = listState.layoutInfo.visibleItemsInfo
                                                .firstOrNull { it.index == index }?.offset ?: 0
                                            // The scroll is deferred through the holder and
                                            // performed by the LaunchedEffect near the top of this
                                            // function.
                                            if (index >= 0) scrollPositionHolder.position = ScrollPosition(index, offset)
                                        }
                                    },
                                    onItemPositioned,
                                    itemModifier,
                                    floatState,
                                )
                            }
                        }
                    }
                }
                // Footer item: a loading row while paginating, a retry row on error, and nothing
                // in any other paging state.
                when (viewState.pagingStatus) {
                    PagingState.PAGINATING -> item { PaginationLoadingItem() }
                    PagingState.ERROR -> item {
                        // Retrying sends LoadNextPage with its default argument.
                        ErrorItem(
                            Modifier.fillMaxWidth().padding(AppTheme.dimensions.listItem.error.paddingValues),
                            { onAction(DalneVoAction.LoadNextPage()) },
                        )
                    }
                    else -> {}
                }
            }
        },
        { splittedBlocks ->
            HandleStickyHeaderCollapsing(
                listState,
                splittedBlocks,
                stickyHeaderIds,
                stickyHeaderIndices,
                stickyHeaderCollapseFractions,
                stickyHeaderHeights,
            )
            // The item count adds one when a header block exists, and HandlePaging keys its
            // remembered values on this count.
            HandlePaging(
                splittedBlocks.size + (if (viewState.headerBlock != null) 1 else 0),
                listState,
                viewState.pagingStatus,
                onAction,
            )
            // Block interactions are emitted from a launched coroutine because emitting on an
            // interaction source is a suspend call.
            HandleScrolling(
                listState,
                viewState.headerBlock,
                splittedBlocks,
                isStickyHeaderScrolling,
                isScrollSyncEnabled,
                scrollBlockTracker,
            ) { interaction ->
                scope.launch { blockInteractionSource.emit(interaction) }
            }
        },
        onScrolledToTop,
        onAction,
        onItemPositioned,
        onAnalyticsPayloadProviderForC3ElementClick,
    )
}

/**
 * Starts one long-lived collector that writes collapse fractions for sticky headers as the list
 * scrolls. The collector captures the map and set arguments from its first composition, so the
 * caller must keep passing the same instances.
 */
@Composable
private fun HandleStickyHeaderCollapsing(
    listState: LazyListState,
    splittedBlocks: List<Block>,
    stickyHeaderIds: Set<String>,
    stickyHeaderIndices: MutableMap<Int, String>,
    stickyHeaderCollapseFractions: MutableMap<String, MutableFloatState>,
    stickyHeaderHeights: MutableMap<String, MutableIntState>,
) {
    val scope = rememberCoroutineScope()
    // Lets the running collector see the newest block list without being restarted.
    val latestBlocks by rememberUpdatedState(splittedBlocks)
    val isCollecting = remember { mutableStateOf(false) }
    SideEffect {
        // SideEffect runs after each composition; the flag makes only the first one launch the
        // collector, which is cancelled with the scope when this leaves composition.
        if (!isCollecting.value) {
            isCollecting.value = true
            scope.launch {
                // Only the first visible item's offset is observed; layout info read inside the
                // collector does not add to what triggers it.
                snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { scrollOffset ->
                    if (listState.layoutInfo.totalItemsCount > 0) {
                        val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                        if (firstItem != null) {
                            // Only sticky headers are keyed by block id here, so ordinary items
                            // find no match.
                            val firstBlock = latestBlocks.firstOrNull { it.id == firstItem.key }
                            if (firstBlock != null && stickyHeaderIds.contains(firstBlock.id)) {
                                // A header is recorded the first time it is the first visible
                                // item.
                                stickyHeaderIndices[firstItem.index] = firstBlock.id
                            }
                            val firstVisibleIndex = listState.firstVisibleItemIndex
                            // The first visible index is checked against the number of blocks
                            // before any fraction is updated.
                            if (firstVisibleIndex >= 0 && firstVisibleIndex < latestBlocks.size) {
                                // Headers above the first visible item are collapsed, those below expanded,
                                // and the current one follows the scroll offset
                                for ((index, id) in stickyHeaderIndices) {
                                    when {
                                        index < firstVisibleIndex ->
                                            stickyHeaderCollapseFractions.getOrPut(id) { mutableFloatStateOf(0f) }.floatValue = 1f
                                        index > firstVisibleIndex ->
                                            stickyHeaderCollapseFractions.getOrPut(id) { mutableFloatStateOf(0f) }.floatValue = 0f
                                        else -> {
                                            val height = stickyHeaderHeights.getOrPut(id) { mutableIntStateOf(0) }.intValue
                                            // A height of 0 means the header has not been measured
                                            // yet; skipping it avoids dividing by zero.
                                            if (height > 0) {
                                                // With a height of 200, an offset of 50 gives 0.25,
                                                // and an offset of 300 is clamped to 1.
                                                val fraction = (scrollOffset.toFloat() / height).coerceIn(0f, 1f)
                                                stickyHeaderCollapseFractions.getOrPut(id) { mutableFloatStateOf(0f) }.floatValue =
                                                    fraction
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Decides when to ask for the next page: when the last item is visible or the reading position
 * moves past an item, and only while paging is PAGEABLE.
 */
@Composable
private fun HandlePaging(
    itemCount: Int,
    listState: LazyListState,
    pagingState: PagingState,
    onAction: (DalneVoAction) -> Unit,
) {
    // Starts at the first visible item, or the next one if it is mostly scrolled out, and resets
    // whenever the item count changes. The derived calculation below moves its own captured copy
    // forward; those updates are not written back to the saved value.
    var currentIndex = rememberSaveable(itemCount) {
        listState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { firstItem ->
            if (isMostlyScrolledOut(firstItem)) firstItem.index + 1 else firstItem.index
        } ?: 0
    }
    // Rebuilt whenever the paging state or item count changes, so a new page restarts the
    // calculation.
    val pagingSignal by remember(pagingState, itemCount) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            var signal: PagingSignal = PagingSignal.None
            if (visibleItems.isNotEmpty() && pagingState == PagingState.PAGEABLE) {
                // With 20 items in total, a last visible index of 19 or more counts as the end.
                val isLastItemVisible = visibleItems.last().index >= layoutInfo.totalItemsCount - 1
                // This also moves the reading position forward as a side effect of the derived
                // calculation.
                val isPageAdvanced = advanceCurrentIndex(visibleItems, currentIndex) { currentIndex = it }
                if (isLastItemVisible || isPageAdvanced) {
                    signal = PagingSignal.EndReached(isPageAdvanced)
                }
            }
            signal
        }
    }
    // Restarts whenever the derived signal changes to a new value.
    LaunchedEffect(pagingSignal) {
        val signal = pagingSignal
        // The paging state is checked again in case it changed before the effect ran.
        if (signal is PagingSignal.EndReached && pagingState == PagingState.PAGEABLE) {
            onAction(DalneVoAction.LoadNextPage(signal.isPageAdvanced))
        }
    }
}

@Composable
private fun HandleScrollEvents(
    listState: LazyListState,
    interactionSource: InteractionSource,
    onScrolledToTop: () -> Unit,
) {
    // Keyed on the source, so a new source restarts collection.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is ComponentInteraction.ScrollToTop) {
                // animateScrollToItem suspends until the animation finishes, so the callback runs
                // after the list has reached the top.
                listState.animateScrollToItem(0)
                onScrolledToTop()
            }
        }
    }
}

/**
 * Reports which block the list has scrolled to, through the tracker, while scroll sync is on.
 */
@Composable
private fun HandleScrolling(
    listState: LazyListState,
    headerBlock: Block?,
    splittedBlocks: List<Block>,
    isStickyHeaderScrolling: MutableState<Boolean>,
    isScrollSyncEnabled: MutableState<Boolean>,
    scrollBlockTracker: ScrollBlockTracker,
    onInteraction: (BlockInteraction) -> Unit,
) {
    // Keyed only on the block list; a change to headerBlock alone does not register it again.
    LaunchedEffect(splittedBlocks) {
        scrollBlockTracker.register(headerBlock, splittedBlocks)
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            // Scrolls caused by the sticky header itself are not reported back
            if (!isStickyHeaderScrolling.value && isScrollSyncEnabled.value && index >= 0 && index < splittedBlocks.size) {
                scrollBlockTracker.scrollToPosition(index) { id ->
                    onInteraction(BlockInteraction.ScrolledToBlock(id))
                }
            }
            // Reset after every index change, so a sticky header scroll suppresses exactly one
            // report.
            isStickyHeaderScrolling.value = false
        }
    }
}

/**
 * Builds an order-independent sum of hashes: grid, scroll and custom blocks add up their items'
 * hash codes and ignore their own id, while other blocks add their id's hash. Swapping two blocks
 * gives the same result, an empty list gives 0, and a sum that passes the Long range wraps around.
 */
fun List<Block>.contentHash(): Long {
    var hash = 0L
    for (block in this) {
        val blockHash = when (block) {
            is GridBlockViewState -> block.items.sumOf { it.hashCode().toLong() }
            is ScrollBlockViewState -> block.items.sumOf { it.hashCode().toLong() }
            is CustomBlockViewState -> block.items.sumOf { it.hashCode().toLong() }
            else -> block.id.hashCode().toLong()
        }
        hash += blockHash
    }
    return hash
}

/**
 * Moves the current index forward based on the first visible item and
 * returns whether it went past an item.
 */
private fun advanceCurrentIndex(
    visibleItems: List<LazyListItemInfo>,
    currentIndex: Int,
    onIndexChanged: (Int) -> Unit,
): Boolean {
    val firstItem = visibleItems.firstOrNull() ?: return false
    val index = firstItem.index
    if (index > currentIndex) {
        if (!isMostlyScrolledOut(firstItem)) {
            onIndexChanged(index)
            return false
        }
        onIndexChanged(index + 1)
    } else {
        if (index < currentIndex || !isMostlyScrolledOut(firstItem)) {
            return false
        }
        onIndexChanged(index + 1)
    }
    return true
}

// An item counts as scrolled out once its offset exceeds 40% of its size
private fun isMostlyScrolledOut(item: LazyListItemInfo): Boolean =
    item.size * 0.4 < abs(item.offset)
