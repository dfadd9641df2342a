/*
 * Composable that shows two full-width buttons stacked in a centered column, 12 dp apart: a filled
 * pay button on top and an outlined button for choosing a payment method below it. It keeps no
 * state and sends each tap to the matching callback the caller supplies.
 */
package orders.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonColors
import app.button.SmallButton
import app.button.TextButtonViewState
import app.resources.ResourceIds
import androidx.compose.ui.res.stringResource
import daltetia.utils.VerticalSpacer

@Composable
fun ActiveOrderPaymentButtons(
    onPayClicked: () -> Unit,
    onSelectPaymentMethodClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label comes from a string resource, so the text follows the current locale.
        SmallButton(
            state = TextButtonViewState(
                text = stringResource(ResourceIds.pay),
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.primaryColorScheme(),
            onClick = onPayClicked
        )

        VerticalSpacer(12.dp)

        // Outlined colors mark this as the secondary action next to the filled pay button above.
        SmallButton(
            state = TextButtonViewState(
                text = stringResource(ResourceIds.selectPaymentMethod),
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.primaryOutlinedColorScheme(),
            onClick = onSelectPaymentMethodClicked
        )
    }
}
