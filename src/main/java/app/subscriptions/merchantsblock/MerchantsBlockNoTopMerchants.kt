/*
 * Shows the fallback content used when there are no top merchants: a full-width box holding a
 * single body-text label in the secondary text colour.
 */
package app.subscriptions.merchantsblock

import app.theme5.AppTheme
import app.theme5.body
import Id.ResourceIds
import daltetia.text.TextViewState
import Jj.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme5.DesignTheme

@Composable
fun MerchantsBlockNoTopMerchants(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        NoTopMerchantsText()
    }
}

/**
 * Declared on BoxScope so the text can use align. The text centres across the card because the
 * parent box fills the full width.
 */
@Composable
private fun BoxScope.NoTopMerchantsText() {
    Text(
        modifier = Modifier.align(Alignment.Center),
        textViewState = TextViewState(
            text = stringResource(ResourceIds.no_top_merchants_label),
            style = AppTheme.typography.body,
            color = DesignTheme.colors.secondaryText
        ),
    )
}
