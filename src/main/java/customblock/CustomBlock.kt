/*
 * Lays out a block's items in one horizontal row styled from the state's background and the
 * theme's gap, and gives every item after the first the first item's measured height. The first
 * item reports its pixel height on each size change; that value goes into local state, which
 * recomposes its siblings, and into itemPositions keyed by the view state, so a later composition
 * with an equal state starts from the saved height. Until a non-zero height is known, each item
 * uses state.itemsHeight.
 */
package customblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import customizable.item
import app.merchant2.MerchantModel
import promo.ActionModel
import app.charts.model.ContainerHeight
import app.theme5.AppTheme
import app.theme5.DsBoxStyle
import utils.applyBorder
import daltetia.utils.intPxToDp
import daltetia.utils.thenIfNotNull

@Composable
fun CustomBlock(
    state: CustomBlockViewState,
    modifier: Modifier = Modifier,
    itemPositions: MutableMap<CustomBlockViewState, Int> = remember { mutableMapOf() },
    onItemAction: (ActionModel) -> Unit,
    onItemPositionChanged: (MerchantModel) -> Unit = {},
) {
    val stayOnTopBlockHeight = AppTheme.dsUiParams.dimensions.horizontalPadding
    val wrapBoxStyle = AppTheme.dsUiParams.boxStyles.customBlock as DsBoxStyle.WrapBox

    Row(
        modifier = Modifier
            .clip(state.background.shape)
            .background(state.background.color)
            .applyBorder(state.background.border)
            .then(modifier)
            .fillMaxWidth()
            .padding(horizontal = stayOnTopBlockHeight),
        horizontalArrangement = Arrangement.spacedBy(wrapBoxStyle.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read from the map only when first remembered; zero means not yet measured.
        var currentItemBlockHeight by remember { mutableIntStateOf(itemPositions[state] ?: 0) }
        state.items.forEachIndexed { index, item ->
            val itemModifier = Modifier
                .weight(state.widthRatios[index].toFloat())
                .thenIfNotNull(
                    if (index == 0) {
                        Modifier.onSizeChanged {
                            val height = it.height
                            currentItemBlockHeight = height
                            // The key is a data class, so any state with equal fields finds this
                            // height.
                            itemPositions[state] = height
                        }
                    } else {
                        null
                    }
                )
            // Once the first item has been measured, the others take its height.
            val customHeight =
                if (index != 0 && currentItemBlockHeight != 0) {
                    // The measured value is in pixels and is converted before use as an absolute
                    // height.
                    ContainerHeight.AbsoluteHeight(currentItemBlockHeight.intPxToDp())
                } else {
                    state.itemsHeight
                }

            item(
                item = item,
                onItemAction = onItemAction,
                modifier = itemModifier,
                itemsHeight = customHeight,
                onItemPositionChanged = onItemPositionChanged,
            )
        }
    }
}
