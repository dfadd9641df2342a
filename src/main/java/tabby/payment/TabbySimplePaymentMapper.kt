/*
 * Maps Tabby availability to a pay-later state without any messages: only AVAILABLE produces a
 * selectable Tabby state, and every other value yields null.
 */
package tabby.payment

import app.checkout.model2.InstallmentProvider
import app.checkout.model2.ProductAvailability
import app.tabby.TabbySessionFactory
import com.ixbevex.coreentity.entity.payment.PaymentSourceTabbyInfo
import payment.checkout.state.PayLaterState

class TabbySimplePaymentMapper: TabbySessionFactory {

    override fun createTabbySession(tabbyInfo: PaymentSourceTabbyInfo): PayLaterState.PaymentMethodState? {
        // Unavailable reasons that the other mapper explains with warnings are dropped here, since
        // the else branch returns null for them.
        return when (tabbyInfo.availability) {
            // canBeSelected is true because the provider reports AVAILABLE.
            ProductAvailability.AVAILABLE ->
                PayLaterState.PaymentMethodState(
                    payLaterType = InstallmentProvider.TABBY,
                    canBeSelected = true,
                    canBeRemoved = !tabbyInfo.isTabbyV2
                )
            else -> null
        }
    }

}
