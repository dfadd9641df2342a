/*
 * Lays out the chips of a ChipViewState in a wrapping row, spaced horizontally and vertically by
 * the chip group's theme gap, and passes each chip's list index to onChipClicked.
 */
package ui.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme5.AppTheme
import app.theme5.DsBoxStyle

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChipFlowRow(
    state: ChipViewState,
    modifier: Modifier = Modifier,
    onChipClicked: (Int) -> Unit
) {
    // The cast requires the theme to give the chip group a WrapBox style; any other style throws a
    // ClassCastException.
    val scheme = AppTheme.getDsUiParams().chipGroup.boxStyle as DsBoxStyle.WrapBox
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(scheme.gap)
    ) {
        // Bottom padding supplies the vertical gap between wrapped lines; the cross and clear-all
        // callbacks are left empty here.
        state.chips.forEachIndexed { index, chip ->
            Chip(
                state = chip,
                modifier = Modifier
                    .padding(bottom = scheme.gap)
                    .background(Color.Transparent),
                onChangeSelector = { onChipClicked(index) },
                onCrossClick = { },
                onClearAllClick = { },
            )
        }
    }
}
