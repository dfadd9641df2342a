/*
 * Draws the merchants card: a full-width, clickable container with rounded corners and a border.
 * The state variant picks its content, which is delegated to the block for all merchants, some
 * merchants or none.
 */
package app.subscriptions.merchantsblock

import Lj.clickableItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme5.DesignTheme

@Composable
fun MerchantsBlock(
    state: MerchantsBlockState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // All three shape-based modifiers use the same 16dp corners. The 12dp padding comes last, so
    // it lies inside the background and border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .clickableItem(onClick = onClick)
            .fillMaxWidth()
            .background(DesignTheme.colors.cardBackground, RoundedCornerShape(16.dp))
            .border(1.dp, DesignTheme.colors.cardBorder, RoundedCornerShape(16.dp))
            .padding(12.dp),
    ) {
        // The branches cover the three state subtypes. The first two receive the smart-cast state,
        // and the none case needs no data.
        when (state) {
            is MerchantsBlockState.MerchantsBlockStateAll -> AllMerchantsBlock(state)
            is MerchantsBlockState.MerchantsBlockStateSome -> merchantsDefaultBlock(state)
            is MerchantsBlockState.MerchantsBlockStateNone -> MerchantsBlockNoTopMerchants()
        }
    }
}
