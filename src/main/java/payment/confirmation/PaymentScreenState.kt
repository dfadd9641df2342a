/*
 * Models what the payment screen can show: a stub with its StubState, a loading marker, or one of
 * three payment-method states. The method states share paymentConfirmationInfoState, so code can
 * read it without knowing which method is shown.
 */
package payment.confirmation

import app.checkout.model2.PaymentMethod2
import app.retry.StubState
import payment.confirmation.info.PaymentConfirmationInfoState
import brasafen.ConfirmationState

interface PaymentScreenState {
    data class Stub(
        val stubState: StubState
    ): PaymentScreenState

    /**
     * A single instance; as a data object its toString prints Loading.
     */
    data object Loading: PaymentScreenState

    /**
     * Sealed, so a when over the method states covers PayLater, BrasaFen and Card, and each carries
     * the confirmation info.
     */
    sealed interface PaymentMethodState: PaymentScreenState {
        val paymentConfirmationInfoState: PaymentConfirmationInfoState

        data class PayLater(
            val messageRes: Int,
            val iconRes: Int,
            override val paymentConfirmationInfoState: PaymentConfirmationInfoState,
        ): PaymentMethodState

        data class BrasaFen(
            val state: ConfirmationState,
            override val paymentConfirmationInfoState: PaymentConfirmationInfoState,
        ): PaymentMethodState

        /**
         * paymentMethod is nullable, so this state can exist without a UserCardPayment.
         */
        data class Card(
            val paymentMethod: PaymentMethod2.CardPayment2.UserCardPayment?,
            val isInProgress: Boolean,
            val maxCvvLength: Int,
            val supportPhoneNumber: String?,
            override val paymentConfirmationInfoState: PaymentConfirmationInfoState,
        ): PaymentMethodState
    }
}
