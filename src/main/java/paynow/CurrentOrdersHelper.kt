/*
 * Gives a composable one CurrentOrdersView that forwards to the pay now callback and survives
 * recompositions.
 */
package paynow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.di.modules.RateOrderView
import currentorders.CurrentOrdersView

@Composable
fun rememberCurrentOrdersCallback(
    payNowUiCallback: RateOrderView
): CurrentOrdersView {
    // With no keys, remember keeps the first adapter, so a later payNowUiCallback argument is not
    // used.
    return remember {
        PayNowCallbackAdapter(
            payNowUiCallback = payNowUiCallback
        )
    }
}
