package payment.confirmation

import app.callbacks4.PhoneValidator
import app.errors.ErrorKind
import app.payment.PaymentConfirmationInfoResult
import app.time.SystemTimeInteractor
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.CARD
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.STC_PAY
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.TABBY
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.ConfirmationType.TAMARA
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.BrasaFenConfirmationInfo.State.NOT_CONFIRMED
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.BrasaFenConfirmationInfo.State.NOT_STARTED
import com.ixbevex.coreentity.entity.payment.BrasaFenInitPaymentResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import payment.confirmation.EnterOtpState.ErrorType.OTP_IS_NOT_VALID
import payment.confirmation.EnterOtpState.OtpTimerState.TimerType.REQUEST_OTP
import payment.confirmation.EnterOtpState.OtpTimerState.TimerType.SEND_OTP

internal class PaymentConfirmationViewModel(
    private val systemTimeInteractor: SystemTimeInteractor,
    private val phoneFormatter: PhoneValidator,
) {
    private val mutableState = MutableStateFlow<PaymentConfirmationState>(PaymentConfirmationState.LoadingState(null))

    val state = mutableState.asStateFlow()

    private fun buildOtpTimer(
        now: Long,
        retrySince: Long,
        contextValidTill: Long,
        isSecondOtpRequested: Boolean,
    ): EnterOtpState.OtpTimerState {
        // Once the retry moment has passed, the timer counts down to context expiry, e.g. now=140,
        // contextValidTill=200 gives 60.
        val timer = if (now >= retrySince) {
            EnterOtpState.OtpTimerState(
                timerType = if (isSecondOtpRequested) {
                    SEND_OTP
                } else {
                    REQUEST_OTP
                },
                timeout = (contextValidTill - now).coerceAtLeast(0),
            )
        } else {
            // Before the retry moment the timer counts down to it, e.g. now=100, retrySince=130
            // gives SEND_OTP with 30.
            EnterOtpState.OtpTimerState(
                timerType = SEND_OTP,
                timeout = (retrySince - now).coerceAtLeast(0),
            )
        }
        return timer
    }

    fun onOtpChanged(otp: String) {
        // Typing clears any earlier OTP error; states other than OTP entry are left unchanged.
        mutableState.update {
            when (it) {
                is EnterOtpState -> it.copy(
                    otp = otp,
                    errorType = null,
                )

                else -> it
            }
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // Validity is recomputed on every edit, and any server error code is cleared.
        mutableState.update {
            when (it) {
                is EnterPhoneNumberState -> it.copy(
                    phoneNumber = phoneNumber,
                    isPhoneNumberValid = phoneFormatter.isValidPhoneNumber(phoneNumber),
                    errorCode = null,
                )

                else -> it
            }
        }
    }

    fun onRequestFailed() {
        mutableState.update {
            // The screen to return to comes from the current LoadingState; any other state ends in
            // an unknown error.
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            // Only an OTP screen can recover, and it is marked as having requested a second OTP,
            // which changes the timer type.
            when (previousState) {
                is EnterOtpState -> previousState.copy(isSecondOtpRequested = true)
                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }
        }
    }

    fun onServerError(errorCode: String) {
        mutableState.update {
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            // Server error codes are shown only on the phone-number screen.
            when (previousState) {
                is EnterPhoneNumberState -> previousState.copy(
                    errorCode = errorCode,
                )

                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }

        }
    }

    fun onPaymentInitialized(result: BrasaFenInitPaymentResult) {
        mutableState.update {
            // Requires the phone-number screen behind the loading state; the OTP entry then starts
            // empty, with no second request.
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            (previousState as? EnterPhoneNumberState)?.let { enterPhoneState ->
                val now = systemTimeInteractor.currentTime()
                // Both deadlines are absolute times derived from the returned timeouts and the
                // local time.
                val contextValidTill = withFirstTimeout(result.timeouts, now)
                val retrySince = withSecondTimeout(result.timeouts, now)
                EnterOtpState(
                    paymentInfo = enterPhoneState.paymentInfo,
                    otp = "",
                    phoneNumber = enterPhoneState.phoneNumber,
                    contextValidTill = contextValidTill,
                    retrySince = retrySince,
                    timerState = buildOtpTimer(
                        now = now,
                        retrySince = retrySince,
                        contextValidTill = contextValidTill,
                        isSecondOtpRequested = false,
                    ),
                    errorType = null,
                    otpInfo = result.otp,
                    isSecondOtpRequested = false,
                )
            } ?: PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
        }
    }

    fun onOtpRejected() {
        mutableState.update {
            // A rejected OTP keeps the entered state and flags the error; the flag clears on the
            // next edit.
            val previousState = (mutableState.value as? PaymentConfirmationState.LoadingState)?.previousState
            when (previousState) {
                is EnterOtpState -> previousState.copy(
                    errorType = OTP_IS_NOT_VALID,
                )

                else -> PaymentConfirmationState.ErrorState(ErrorKind.UNKNOWN_ERROR)
            }
        }
    }

    fun onTick(now: Long) {
        // Called per tick; only the OTP screen is affected, and only its timer is rebuilt from the
        // stored deadlines.
        mutableState.update { otpState ->
            when (otpState) {
                is EnterOtpState -> otpState.copy(
                    timerState = buildOtpTimer(
                        now = now,
                        retrySince = otpState.retrySince,
                        contextValidTill = otpState.contextValidTill,
                        isSecondOtpRequested = otpState.isSecondOtpRequested
                    ),
                )

                else -> otpState
            }
        }
    }

    fun restorePreviousState() {
        // Does nothing unless the screen is loading and holds a previous state.
        val previousState = mutableState.value as? PaymentConfirmationState.LoadingState
        previousState?.previousState?.let {
            mutableState.update { _ -> it }
        }
    }

    fun updateState(previousState: PaymentConfirmationState?) {
        // Keeping the previous state inside LoadingState lets the result callbacks return to it or
        // build on it.
        mutableState.update { PaymentConfirmationState.LoadingState(previousState) }
    }

    fun setErrorState(errorDisplayType: ErrorKind) {
        mutableState.update { PaymentConfirmationState.ErrorState(errorDisplayType) }
    }

    fun onConfirmationResult(result: PaymentConfirmationInfoResult) {
        val details = result.paymentConfirmationInfo
        mutableState.update {
            // Each confirmation type maps to its own payment state; only STC Pay needs extra data.
            when (details.confirmationType) {
                CARD -> PaymentConfirmationState.PaymentState.CardPaymentState(
                    paymentInfo = details.paymentInfo
                )

                TAMARA -> PaymentConfirmationState.PaymentState.AlternativePaymentState.TamaraPaymentState(
                    paymentInfo = details.paymentInfo
                )

                TABBY -> PaymentConfirmationState.PaymentState.AlternativePaymentState.TabbyPaymentState(
                    paymentInfo = details.paymentInfo
                )

                STC_PAY -> toBrasaFenState(details, result)
            }
        }
    }

    /**
     * The deadlines are anchored to the result's timestamp, while the timer's current time is the
     * local clock.
     */
    private fun toBrasaFenState(
        details: PaymentConfirmationInfo,
        result: PaymentConfirmationInfoResult,
    ): PaymentConfirmationState.PaymentState {
        // Throws if an STC Pay confirmation arrives without STC Pay details.
        val brasaFenInfo = details.brasaFen!!
        return when (brasaFenInfo.state) {
            NOT_STARTED -> {
                EnterPhoneNumberState(
                    paymentInfo = details.paymentInfo,
                    initialPhoneNumber = brasaFenInfo.phoneNumber,
                    phoneNumber = brasaFenInfo.phoneNumber,
                    isPhoneNumberValid = phoneFormatter.isValidPhoneNumber(brasaFenInfo.phoneNumber),
                    errorCode = null,
                )
            }

            NOT_CONFIRMED -> {
                // The not-confirmed state must carry its details; a missing value throws.
                val notConfirmedInfo = brasaFenInfo.notConfirmed!!
                EnterOtpState(
                    paymentInfo = details.paymentInfo,
                    otp = "",
                    phoneNumber = brasaFenInfo.phoneNumber,
                    contextValidTill = withFirstTimeout(notConfirmedInfo.timeouts, result.timestamp),
                    retrySince = withSecondTimeout(notConfirmedInfo.timeouts, result.timestamp),
                    timerState = buildOtpTimer(
                        now = systemTimeInteractor.currentTime(),
                        retrySince = withSecondTimeout(notConfirmedInfo.timeouts, result.timestamp),
                        contextValidTill = withFirstTimeout(notConfirmedInfo.timeouts, result.timestamp),
                        isSecondOtpRequested = false,
                    ),
                    otpInfo = notConfirmedInfo.otp,
                    errorType = null,
                    isSecondOtpRequested = false,
                )
            }
        }
    }
}
