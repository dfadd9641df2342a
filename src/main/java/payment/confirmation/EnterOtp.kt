/*
 * Holds the OTP-entry payment state: the typed code, the phone number, the timer and an optional
 * error. The mapper reads the timer type and errorType to set the button, its text and the error
 * message.
 */
package payment.confirmation

import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.BrasaFenOtp

data class EnterOtp(
    override val paymentInfo: PaymentConfirmationInfo.Payment,
    val otp: String,
    val phoneNumber: String,
    val contextValidTill: Long,
    val retrySince: Long,
    val timerState: TimerState,
    val otpInfo: BrasaFenOtp,
    val errorType: OtpErrorType?,
    val isSecondOtpRequested: Boolean,
) : PaymentConfirmationState.PaymentState {
    enum class OtpErrorType {
        OTP_IS_NOT_VALID,
    }

    data class TimerState(
        val type: TimerType,
        val value: Long,
    ) {
        /**
         * SEND_OTP enables the code field; REQUEST_OTP shows a timeout error and always enables
         * the button.
         */
        enum class TimerType {
            SEND_OTP,
            REQUEST_OTP,
        }
    }
}
