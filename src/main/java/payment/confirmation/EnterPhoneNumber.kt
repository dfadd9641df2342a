/*
 * Holds the phone-entry payment state; the mapper shows initialPhoneNumber, enables the button
 * from isPhoneNumberValid and maps errorCode.
 */
package payment.confirmation

import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo

data class EnterPhoneNumber(
    override val paymentInfo: PaymentConfirmationInfo.Payment,
    val initialPhoneNumber: String,
    val phoneNumber: String,
    val isPhoneNumberValid: Boolean,
    val errorCode: String?,
) : PaymentConfirmationState.PaymentState
