/*
 * Renders the variant of the merchants block that covers all merchants: a row of small overlapping
 * circular merchant icons followed by a caption label. AllMerchantsBlock places the icon strip and
 * the text side by side, and AllMerchantsIcons draws one image per entry in state.icons.
 */
package app.subscriptions.merchantsblock

import app.theme5.AppTheme
import app.theme5.caption
import Id.ResourceIds
import daltetia.text.TextViewState
import Jj.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ui.image.Image
import ui.image.ImageViewState

@Composable
fun AllMerchantsBlock(
    state: MerchantsBlockState.MerchantsBlockStateAll,
    modifier: Modifier = Modifier,
) {
    // The icons come first, so the label sits to their right with 9dp of padding on each side.
    Row(modifier = modifier) {
        AllMerchantsIcons(state)
        Text(
            modifier = Modifier.padding(PaddingValues(horizontal = 9.dp)),
            textViewState = TextViewState(
                text = stringResource(ResourceIds.all_merchants_label),
                style = AppTheme.typography.caption
            ),
        )
    }
}

@Composable
private fun AllMerchantsIcons(state: MerchantsBlockState.MerchantsBlockStateAll) {
    // Icons overlap; each following icon is drawn beneath the previous one.
    Row(horizontalArrangement = Arrangement.spacedBy((-9).dp)) {
        // Each icon is 16dp wide and pulled back 9dp, so every new icon starts 7dp after the
        // previous one. Three icons span 16 + 7 + 7 = 30dp. Z-indices run 0, -1, -2, and an empty
        // list draws nothing.
        state.icons.forEachIndexed { index, icon ->
            Image(
                state = ImageViewState.Url(
                    value = icon.uri,
                ),
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .zIndex(-index.toFloat())
            )
        }
    }
}
