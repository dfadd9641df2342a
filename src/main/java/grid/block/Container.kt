/*
 * One grid row: its items, each drawn at the shared itemWidth.
 */
package grid.block

import androidx.compose.ui.unit.Dp
import app.customizable.BlockWrapper

internal data class Container(
    val itemWidth: Dp,
    val items: List<BlockWrapper>,
)
