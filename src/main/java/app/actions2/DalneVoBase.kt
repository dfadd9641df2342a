/*
 * Renders a block-based screen. The incoming block list is split so that some grid blocks become
 * one entry per row, and each entry gets vertical padding from its type and row position. An
 * optional top header is drawn before the caller's body, and bottomContent follows. Header item
 * and block actions go through dispatchItemAction or the shared blockMapper and reach the screen
 * as ScreenAction callbacks, while a scroll-to-block request whose id is in the split list
 * animates the lazy list locally. Component clicks and selects are re-emitted into
 * blockInteractionSource as BlockInteraction, and the header, body and bottom content all receive
 * the same split list.
 */
package app.actions2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.customizable.BlockAction
import app.block.BlockInteraction
import app.block.BlockViewState
import app.block.CustomizableBlock
import app.charts.model.ClickEvent
import app.component.ComponentContent
import app.customizable.Action
import app.customizable.ClickAction
import app.decoder.DecoderHolder
import app.mapping.BlockMapper
import app.catalog.model.GridRowMode
import app.textblock.TextBlockViewState
import app.theme5.AppTheme
import grid.block.GridBlockViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Создаём BlockMapper для конвертации блок-действий в экранные
val blockMapper = BlockMapper()

/**
 * HandleInteraction writes to blockInteractionSource and HeaderBlock reads it, while
 * interactionSource is only collected from. isProgrammaticScrolling is created here and handed to
 * HeaderBlock.
 */
@Composable
fun DalneVoBase(
    viewState: DalneVoViewState,
    coroutineScope: CoroutineScope,
    blockInteractionSource: MutableInteractionSource,
    componentStateProvider: UiState,
    modifier: Modifier = Modifier,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
    renderBody: @Composable (@Composable (BlockViewState) -> Modifier, ComponentContent, List<BlockViewState>) -> Unit,
    bottomContent: @Composable (List<BlockViewState>) -> Unit = {},
    onScrollContent: () -> Unit = {},
    onAction: (ScreenAction) -> Unit,
    onItemPositioned: (Any) -> Unit,
    onAnalyticsPayloadProviderForC3ElementClick: (DecoderHolder) -> Unit
) {
    // Флаг isSticky текущего верхнего блока
    val isHeaderSticky = remember { mutableStateOf(false) }

    // Programmatisches Scrollen Status
    val isProgrammaticScrolling = remember { mutableStateOf(false) }

    // Получаем список блоков из viewState и разбиваем grid‑блоки
    val blocks = remember(contentHash(viewState.blocks)) {
        // The split is recomputed only when contentHash of viewState.blocks changes, so a new
        // viewState with an unchanged hash reuses the earlier list.
        viewState.blocks.splitBlocks()
    }

    // Определяем отступы между блоками и между строками grid‑блоков
    val halfBlockGap = AppTheme.dimens.spacing.blockGap.size / 2
    // The gaps are halved because neighbouring entries each add their half. Two rows of one grid
    // meet with halfRowGap plus halfRowGap, which is one full rowGap, and two separate blocks meet
    // with one full blockGap.
    val halfRowGap = AppTheme.dimens.spacing.rowGap.size / 2

    // Создаем Modifier для блоков с учетом отступов
    val rowModifier = Modifier.padding(vertical = halfRowGap)
    val firstRowModifier = Modifier.padding(top = halfBlockGap, bottom = halfRowGap)
    val lastRowModifier = Modifier.padding(top = halfRowGap, bottom = halfBlockGap)
    // Text blocks take a full textGap below them instead of half, so the space under a text block
    // is textGap plus the next entry's top padding.
    val textBlockModifier = Modifier.padding(
        top = halfBlockGap,
        bottom = AppTheme.dimens.spacing.textGap.size
    )
    val separateBlockModifier = Modifier.padding(top = halfBlockGap, bottom = halfBlockGap)

    val modifierForBlock: @Composable (BlockViewState) -> Modifier = { block ->
        when (block) {
            is TextBlockViewState -> textBlockModifier
            is GridBlockViewState -> when {
                // A grid entry flagged both first and last is a whole grid in one row, so it gets
                // block spacing on both sides. A grid split into three rows gets firstRowModifier,
                // rowModifier and lastRowModifier in turn.
                block.isFirstElementInBlock && block.isLastElementInBlock -> separateBlockModifier
                block.isFirstElementInBlock -> firstRowModifier
                block.isLastElementInBlock -> lastRowModifier
                else -> rowModifier
            }
            else -> separateBlockModifier
        }
    }

    Column(modifier = modifier) {
        val header = viewState.topHeader
        if (header != null) {
            // The sticky flag is copied from the header on every recomposition of this branch and
            // is read back just below for HeaderBlock.
            isHeaderSticky.value = header.isSticky
            // Only a UiState.ListState yields a LazyListState. For any other provider listState is
            // null, and header scroll requests skip the animation.
            val lazyListState = (componentStateProvider as? UiState.ListState)?.listState
            val headerModifier = modifierForBlock(header)
            val isSticky = isHeaderSticky.value
            // collapseRatio is remembered inside the header branch, so it starts again at 0 when
            // the header leaves the composition and comes back.
            val collapseRatio = remember { mutableFloatStateOf(0f) }
            HeaderBlock(
                modifier = headerModifier,
                blockViewState = header,
                interactionSource = blockInteractionSource,
                isSticky = isSticky,
                listState = lazyListState,
                coroutineScope = coroutineScope,
                isProgrammaticScrolling = isProgrammaticScrolling,
                blocks = blocks,
                onScrollContent = onScrollContent,
                onC3ElementClick = onAnalyticsPayloadProviderForC3ElementClick,
                onAction = onAction,
                onItemPositioned = onItemPositioned,
                collapseRatio = collapseRatio
            )
        }
        // renderBody gets the padding chooser, the raw content and the split list, and decides
        // itself how to lay them out.
        renderBody(modifierForBlock, viewState.content, blocks)
    }

    // emit suspends, so each converted interaction is sent from its own coroutine in
    // coroutineScope rather than inside the collector.
    HandleInteraction(
        viewState = viewState,
        interactionSource = interactionSource,
        onScrollContent = onScrollContent,
        onInteraction = { interaction ->
            coroutineScope.launch {
                blockInteractionSource.emit(interaction)
            }
        }
    )
    // bottomContent is called outside the Column, so it emits into the caller's layout rather than
    // below the header and body.
    bottomContent(blocks)
}

@Composable
private fun HandleInteraction(
    viewState: DalneVoViewState,
    interactionSource: InteractionSource,
    onScrollContent: () -> Unit,
    onInteraction: (BlockInteraction) -> Unit
) {
    val blocks = viewState.blocks
    // The collector restarts whenever interactionSource changes or blocks no longer equals the
    // previous list. Only Click and Select are converted, and every other interaction is dropped.
    LaunchedEffect(interactionSource, blocks) {
        // Переводим взаимодействия компонента в взаимодействия блоков
        interactionSource.interactions.collect { interaction ->
            if (interaction is ComponentInteraction.Click) {
                onInteraction(BlockInteraction.Click(interaction.value))
                // onScrollContent runs right after the interaction is handed on, without waiting
                // for the launched emit to finish.
                onScrollContent()
            } else if (interaction is ComponentInteraction.Select) {
                onInteraction(BlockInteraction.Select(interaction.value))
                onScrollContent()
            }
        }
    }
}

@Composable
fun HeaderBlock(
    modifier: Modifier,
    blockViewState: BlockViewState,
    interactionSource: InteractionSource,
    isSticky: Boolean,
    listState: LazyListState?,
    coroutineScope: CoroutineScope?,
    isProgrammaticScrolling: MutableState<Boolean>,
    blocks: List<BlockViewState>,
    onScrollContent: () -> Unit,
    onC3ElementClick: (DecoderHolder) -> Unit,
    onAction: (ScreenAction) -> Unit,
    onItemPositioned: (Any) -> Unit,
    collapseRatio: MutableFloatState
) {
    // Item actions go through dispatchItemAction. The lambda given to it runs only for a
    // ScrollToBlock whose block id is found in blocks.
    val onItemAction: (Action) -> Unit = { itemAction ->
        dispatchItemAction(
            itemAction = itemAction,
            blocks = blocks,
            onC3ElementClick = onC3ElementClick,
            onAction = onAction,
            onScrollContent = onScrollContent
        ) { index ->
            if (isSticky) {
                // The flag is set only for a sticky header and before the scroll starts. Nothing
                // here sets it back to false.
                isProgrammaticScrolling.value = true
            }
            onScrollContent()
            // Without a list state or scope the scroll is skipped, but onScrollContent has still
            // been called.
            if (listState != null && coroutineScope != null) {
                coroutineScope.launch {
                    // The index is a position in the split list and is used directly as the lazy
                    // list item index, with scroll offset 0.
                    listState.animateScrollToItem(index, 0)
                }
            }
        }
    }

    // Link clicks also report the link's c3Element. Every block action, link or not, is then
    // mapped and passed to onAction.
    val onBlockAction: (BlockAction) -> Unit = { blockAction ->
        if (blockAction is BlockAction.Clicked && blockAction.action is ClickEvent.LinkClick) {
            val c3e = (blockAction.action as ClickEvent.LinkClick).action.c3Element
            onC3ElementClick(c3e)
        }

        // Нотифицируем экран через callback
        onAction(blockMapper.map(blockAction))
    }

    CustomizableBlock(
        blockViewState,
        interactionSource,
        onItemAction,
        onBlockAction,
        onItemPositioned,
        modifier,
        collapseRatio
    )
}

/**
 * Decoders are reported first: a ClickAction with a non-null decoder, a SpecialProductAction or a
 * RepeatOrderAction each call onC3ElementClick once. A ScrollToBlock then ends the call without
 * reaching blockMapper. Any other action, ReplaceBlock included, is mapped and passed to onAction.
 */
fun dispatchItemAction(
    itemAction: Action,
    blocks: List<BlockViewState>,
    onC3ElementClick: (DecoderHolder) -> Unit,
    onAction: (ScreenAction) -> Unit,
    onScrollContent: () -> Unit,
    onScrollToItem: (Int) -> Unit
) {
    val external = itemAction is Action.ClickAction

    if (external) {
        (itemAction as Action.ClickAction).action?.decoder?.let {
            onC3ElementClick.invoke(it)
        }
    } else if (itemAction is Action.SpecialProductAction) {
        onC3ElementClick.invoke(itemAction.action.action)
    } else if (itemAction is Action.RepeatOrderAction) {
        onC3ElementClick.invoke(itemAction.action.action)
    }

    // если локальный скролл
    if (external && (itemAction as Action.ClickAction).action is ClickAction.Local.ScrollToBlock) {
        val blockId = ((itemAction as Action.ClickAction).action as ClickAction.Local.ScrollToBlock).blockId
        // ищем локально по ID блока
        val idx = blocks.indexOfFirst {
            // indexOfFirst returns the first match, so when several entries share the id the
            // earliest one is scrolled to.
            it.id == ((itemAction as Action.ClickAction).action as ClickAction.Local.ScrollToBlock).blockId
        }
        if (idx != -1) {
            onScrollToItem(idx)
            return
        } else {
            // An id that is not in this screen's list goes to the screen as
            // ExternalScrollToBlockAction and is not mapped through blockMapper.
            onAction(ScreenAction.ExternalScrollToBlockAction(blockId))
            return
        }
    }

    // Если это ReplaceBlock, вызываем onScrollContent()
    if (external && (itemAction as Action.ClickAction).action is ClickAction.Local.ReplaceBlock) {
        // ReplaceBlock is the only ClickAction case that both calls onScrollContent and continues
        // on to the mapping below.
        onScrollContent()
    }

    // Нотифицируем экран через callback
    onAction(blockMapper.map(itemAction))
}

/**
 * Grid blocks whose isVisible and isEnabled are both false are broken into one copy per row. All
 * other blocks pass through unchanged and keep their order.
 */
fun List<BlockViewState>.splitBlocks(): List<BlockViewState> {
    val out = mutableListOf<BlockViewState>()
    for (b in this) {
        if (b !is GridBlockViewState || b.isVisible || b.isEnabled) {
            out.add(b)
            continue
        }

        // grid с флагом false
        val items = b.items.takeIf { it.isNotEmpty() } ?: continue
        // An empty grid of this kind was already dropped by the continue above, so first and last
        // exist here.
        val first = items.first()
        val last = items.last()
        // columnsCount must be positive, because the % below throws for zero and chunked rejects
        // zero or negative sizes.
        val perRow = b.columnsCount
        val remainder = items.size % perRow
        var pending = items

        // если FILL_WHOLE_WIDTH и остался «хвост» — вынесем его отдельно
        if (b.partialRowPolicy == GridRowMode.FILL_WHOLE_WIDTH && remainder != 0) {
            // The odd-sized row is taken from the front of the list, not the end. With 3 columns,
            // 7 items give rows [0], [1, 2, 3], [4, 5, 6]; without FILL_WHOLE_WIDTH the same items
            // give [0, 1, 2], [3, 4, 5], [6].
            val tail = pending.subList(0, remainder)
            // The first and last flags are found with contains, which compares by equality. A row
            // holding an item equal to the grid's first or last item is therefore flagged too.
            out.add(b.copy(
                items = tail,
                isFirstElementInBlock = tail.contains(first),
                isLastElementInBlock  = tail.contains(last)
            ))
            pending = pending.subList(remainder, pending.size)
        }

        // весь остаток режем по строкам и добавляем отдельно
        pending.chunked(perRow).forEach { rowItems ->
            out.add(b.copy(
                items = rowItems,
                isFirstElementInBlock = rowItems.contains(first),
                isLastElementInBlock  = rowItems.contains(last)
            ))
        }
    }
    // The builder list is returned as a read-only copy.
    return out.toList()
}
