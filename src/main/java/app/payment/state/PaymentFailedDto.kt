/*
 * Bundles a failed order with its contact buttons and mobile settings, so the failed-payment state
 * can be built from one value.
 */
package app.payment.state

import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.settings.MobileSettings

data class PaymentFailedDto(
    val failedOrder: PaymentFailedOrder,
    val contacts: List<PaymentFailedContactButtonState>,
    val mobileSettings: MobileSettings,
)
