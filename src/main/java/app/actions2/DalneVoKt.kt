/*
 * Renders the static, non-scrolling form of this screen by calling DalneVoBase with
 * UiState.StaticState and a content lambda that DalneVoBase calls with a per-block padding
 * function, an optional header and the blocks to show. The lambda lays out the header and then
 * each block in one padded Column. Header clicks, block actions and item actions all end up in
 * onAction. C3 element clicks also report their analytics payload provider first.
 */
package app.actions2

import app.blockstate.createBlockState
import app.element.AnalyticsPayloadProvider
import org.jsoup.nodes.Element
import crypto.Header
import app.model.BlockAction
import app.model.CustomizableBlock
import app.theme5.AppTheme
import app.theme5.Dimension
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

@Composable
internal fun DalneVoStatic(
    viewState: DalneVoViewState,
    modifier: Modifier = Modifier,
    interactionSource: InteractionSource = remember { MutableInteractionSource() },
    paddingValues: PaddingValues = PaddingValues(),
    onNoop: () -> Unit = ::noop,
    onAction: (Action) -> Unit,
    onItemPositioned: (Int) -> Unit,
    onAnalyticsPayloadProviderForC3ElementClick: (AnalyticsPayloadProvider) -> Unit,
) {
    // The scope is tied to this composition and is handed to DalneVoBase.
    val coroutineScope = rememberCoroutineScope()
    // All blocks share this one interaction source, which is separate from the caller's
    // interactionSource.
    val blocksInteractionSource = remember { MutableInteractionSource() }
    // Header expansion starts collapsed and lives only in this composition, not in viewState, so
    // it is lost when the screen leaves composition.
    val headerExpanded = remember { mutableStateOf(false) }
    DalneVoBase(
        viewState,
        coroutineScope,
        blocksInteractionSource,
        UiState.StaticState,
        modifier,
        interactionSource,
        { paddingModifier, header, splittedBlocks ->
            Column(modifier = Modifier.padding(paddingValues)) {
                if (header != null) {
                    // Medium spacing must be a Dimension.Fixed here, because its value is used
                    // directly as the header padding.
                    val spacing = AppTheme.dimensions.spacing.medium as Dimension.Fixed
                    val expanded = headerExpanded.value
                    // A click emits HeaderClick with the header's id, and any expansion change is
                    // written back to headerExpanded, which recomposes the header with the new
                    // value.
                    Header(
                        header,
                        Modifier
                            .padding(spacing.value)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        expanded,
                        { onAction(Action.HeaderClick(header.id)) },
                        { headerExpanded.value = it },
                    )
                }
                // Blocks are keyed by id, so each one keeps its composition slot and remembered
                // state when the list is reordered.
                for (block in splittedBlocks) key(block.id) {
                    // DalneVoBase supplies the padding function, so spacing can differ per block.
                    val blockModifier = paddingModifier(block)
                    // This remember is grouped under the block's key, so if the block list
                    // changes, block state stays with the block rather than the slot.
                    val blockState = remember { createBlockState() }
                    CustomizableBlock(
                        block,
                        blocksInteractionSource,
                        { itemAction ->
                            handleItemAction(
                                itemAction,
                                splittedBlocks,
                                onAnalyticsPayloadProviderForC3ElementClick,
                                onAction,
                                onNoop,
                            ) { }
                        },
                        { blockAction ->
                            // Only C3 element clicks report their analytics payload provider.
                            if (blockAction is BlockAction.ElementClick) {
                                if (blockAction.element is Element.C3) {
                                    onAnalyticsPayloadProviderForC3ElementClick(
                                        (blockAction.element as Element.C3).content.analyticsPayloadProvider,
                                    )
                                }
                            }
                            // Every block action, C3 or not, is mapped and forwarded, always after
                            // any analytics report for the same click.
                            onAction(blockActionMapper.map(blockAction))
                        },
                        onItemPositioned,
                        blockModifier,
                        blockState,
                    )
                }
            }
        },
        onNoop = onNoop,
        onAction = onAction,
        onItemPositioned = onItemPositioned,
        onAnalyticsPayloadProviderForC3ElementClick = onAnalyticsPayloadProviderForC3ElementClick,
    )
}

/**
 * This is the default for onNoop, so callers that pass nothing get a callback that does nothing.
 */
private fun noop() {
}
