/*
 * Models the confirmation screen's view-model states: loading with an optional previous state, an
 * error of some kind, and payment states that carry the payment info. Because PaymentState is
 * sealed, the mapper's when must handle Card, Tabby, Tamara, EnterOtp and EnterPhoneNumber one by
 * one.
 */
package payment.confirmation

import app.errors.ErrorKind
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo

sealed interface PaymentConfirmationState {
    data class LoadingState(
        val previousState: PaymentConfirmationState?,
    ) : PaymentConfirmationState

    data class ErrorState(
        val errorType: ErrorKind,
    ) : PaymentConfirmationState

    sealed interface PaymentState : PaymentConfirmationState {
        val paymentInfo: PaymentConfirmationInfo.Payment

        sealed interface AlternativePaymentState : PaymentState {
            data class Tabby(
                override val paymentInfo: PaymentConfirmationInfo.Payment,
            ) : AlternativePaymentState

            data class Tamara(
                override val paymentInfo: PaymentConfirmationInfo.Payment,
            ) : AlternativePaymentState
        }

        data class Card(
            override val paymentInfo: PaymentConfirmationInfo.Payment,
        ) : PaymentState
    }
}
