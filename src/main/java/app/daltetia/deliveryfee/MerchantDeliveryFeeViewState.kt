/*
 * Holds the formatted fee strings and subscription styling. MerchantDeliveryFee reads its nullable
 * fields with !! whenever the matching flags are set.
 */
package app.daltetia.deliveryfee

import app.ui.style.SubscriptionLabelBlockViewState
import androidx.compose.ui.graphics.Color

public data class MerchantDeliveryFeeViewState(
    val originalDeliveryFee: String,
    val discountDeliveryFee: String?,
    val hasActiveSubscription: Boolean,
    val subscriptionColor: Color?,
    val subscriptionLabelBlockViewState: SubscriptionLabelBlockViewState?,
)
