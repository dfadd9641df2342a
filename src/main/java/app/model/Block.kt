/*
 * Renders one list item by its view-state type. Block first checks for the loading, shimmer and
 * error wrapper states, which draw their inner itemState inside their own content slot. Any other
 * state is drawn as it is. BlockInternal then dispatches each concrete state to its composable.
 * Actions from text blocks and the error wrapper go through one shared mapper, so the caller's
 * onBlockAction always receives a ModelAction.
 */
package app.model

import androidx.compose.runtime.MutableFloatState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ModelAction
import app.errorblock.ReplaceBlockError
import app.errorblock.ReplaceBlockErrorViewState
import app.events4.ScrollBlock
import app.events4.ScrollBlockViewState
import app.events4.asIncomeScrollBlockInteractionSource
import app.placeholder.PlaceholderViewState
import app.textblock.TextBlock
import app.textblock.TextBlockAction
import app.textblock.TextBlockViewState
import app.theme5.AppTheme
import app.ui.loading.ReplaceBlockLoadingViewState
import app.ui.loading.ReplaceBlockShimmerViewState
import app.ui.loading.showReplaceBlockLoading
import app.ui.loading.showReplaceBlockShimmer
import block.action.mapper.BlockActionsMapper
import customblock.CustomBlock
import customblock.CustomBlockViewState
import grid.block.GridBlock
import grid.block.GridBlockViewState
import q0.k_2

/**
 * The mapper lives at file level, so it is created once and shared by every Block call instead of
 * on each recomposition.
 */
private val blockActionMapper = BlockActionsMapper()

@Composable
internal fun Block(
    state: Item,
    interactionSource: k_2,
    onItemAction: (Any) -> Unit,
    onBlockAction: (ModelAction) -> Unit,
    onItemPositioned: (Any) -> Unit,
    modifier: Modifier = Modifier,
    collapseRatio: MutableFloatState
) {
    // The lambda's state parameter shadows the outer one, so wrapper cases pass their inner
    // itemState here. The caller's modifier is applied first and the wrapper-supplied modifier
    // after it.
    val internalContent: @Composable (Item, Modifier) -> Unit = { state, internalModifier ->
        BlockInternal(
            state = state,
            interactionSource = interactionSource,
            modifier = modifier.then(internalModifier),
            onItemAction = onItemAction,
            onBlockAction = { action -> onBlockAction.invoke(blockActionMapper.map(action)) },
            onItemPositioned = onItemPositioned,
            collapsedFraction = collapseRatio
        )
    }

    when (state) {
        is ReplaceBlockLoadingViewState -> {
            showReplaceBlockLoading(
                content = {
                    internalContent.invoke(state.itemState, it)
                }
            )
        }
        is ReplaceBlockShimmerViewState -> {
            // The shimmer gets the theme's horizontal padding and zero vertical padding.
            showReplaceBlockShimmer(
                AppTheme.dsUiParams.paddings().let {
                    Modifier.padding(
                        horizontal = it.horizontal(),
                        vertical = 0.dp
                    )
                },
                content = {
                    internalContent.invoke(state.itemState, it)
                }
            )
        }
        is ReplaceBlockErrorViewState -> {
            // The error wrapper's own actions use the same mapper as text block actions.
            ReplaceBlockError(
                state = state,
                onAction = { action -> onBlockAction.invoke(blockActionMapper.map(action)) },
                content = {
                    internalContent.invoke(state.itemState, it)
                }
            )
        }
        else -> {
            // A plain Modifier adds nothing, so only the caller's modifier applies to unwrapped
            // states.
            internalContent.invoke(state, Modifier)
        }
    }
}

@Composable
private fun BlockInternal(
    state: Item,
    interactionSource: k_2,
    modifier: Modifier,
    onItemAction: (Any) -> Unit,
    onBlockAction: (TextBlockAction) -> Unit,
    onItemPositioned: (Any) -> Unit,
    collapsedFraction: MutableFloatState
) {
    // Each listed state type maps to exactly one composable. Only ScrollBlock receives the
    // interaction source and the collapse fraction.
    return when (state) {
        is CustomBlockViewState -> {
            CustomBlock(
                state = state,
                modifier = modifier,
                onItemAction = onItemAction,
                onItemPositioned = onItemPositioned
            )
        }
        is GridBlockViewState -> {
            GridBlock(
                state = state,
                modifier = modifier,
                onItemAction = onItemAction,
                onItemPositioned = onItemPositioned
            )
        }
        is ScrollBlockViewState -> {
            // The interaction source is converted before ScrollBlock gets it.
            ScrollBlock(
                state = state,
                interactionSource = interactionSource.asIncomeScrollBlockInteractionSource(),
                modifier = modifier,
                onItemAction = onItemAction,
                onItemPositioned = onItemPositioned,
                collapseRatio = collapsedFraction
            )
        }
        is TextBlockViewState -> {
            // onBlockAction here is the lambda that Block already routes through the mapper.
            TextBlock(
                state = state,
                modifier = modifier,
                onAction = onBlockAction
            )
        }
        is PlaceholderViewState -> {
            // nothing
        }
        else -> {
            // error throws IllegalStateException, which fails composition for any state type not
            // matched above. A new block type must be added to this when to be shown.
            error("Was passed unknown view state to C3: $state")
        }
    }
}
