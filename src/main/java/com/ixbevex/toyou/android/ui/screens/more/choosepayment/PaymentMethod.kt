/*
 * Builds the payment choices shown on screen. Each companion factory sets a payment kind and a
 * short caption taken from the ResourceManager. Only the card factory also keeps the card entity.
 * The private constructor makes these factories the only way to create an instance. The class is
 * Serializable with a fixed serialVersionUID.
 */
package com.ixbevex.toyou.android.ui.screens.more.choosepayment

import androidx.core.text.BidiFormatter
import com.ixbevex.android.apps.toyou.R
import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.payment.PaymentMethod.Card
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import java.io.Serializable

class PaymentMethod private constructor(
    val paymentKind: PaymentKind,
    val shortCaption: String = "",
    val creditCard: Card? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = -5400781153940763334L

        fun createCardPayment(
            resourceManager: ResourceManager,
            creditCard: Card
        ): PaymentMethod = PaymentMethod(
            paymentKind = PaymentKind.CREDIT_CARD,
            shortCaption = if (creditCard.brand != CardBrand.UNKNOWN) {
                // A card with a known brand shows its last4 through the card-number mask string,
                // using an empty string when last4 is null. BidiFormatter wraps the result so the
                // digits keep their direction inside right-to-left text.
                BidiFormatter.getInstance().unicodeWrap(
                    resourceManager.getString(
                        R.string.more_payment_card_editor_card_number_mask,
                        creditCard.last4 ?: "",
                    )
                )
            } else {
                // A card whose brand is CardBrand.UNKNOWN gets one fixed caption string with no
                // digits.
                resourceManager.getString(R.string.common_card_type_unknown)
            },
            creditCard = creditCard,
        )

        fun createCashPayment(resourceManager: ResourceManager): PaymentMethod = PaymentMethod(
            paymentKind = PaymentKind.CASH,
            shortCaption = resourceManager.getString(R.string.orders_payment_method_cash),
        )

        fun createWalletPayment(resourceManager: ResourceManager): PaymentMethod = PaymentMethod(
            paymentKind = PaymentKind.WALLET,
            shortCaption = resourceManager.getString(R.string.common_payment_method_wallet),
        )

        /**
         * Every mobile payment gets the same fixed caption string.
         */
        fun createMobilePayment(resourceManager: ResourceManager): PaymentMethod = PaymentMethod(
            paymentKind = PaymentKind.MOBILE_PAYMENT,
            shortCaption = resourceManager.getString(R.string.orders_payment_method_apple_pay),
        )
    }
}
