/*
 * Turns confirmation view-model states into screen states. toViewState handles loading and error
 * itself and sends every payment state to toPaymentViewState. That method first builds one shared
 * summary: the formatted total, optional VAT text and one item for each part that has an amount.
 * It then wraps the summary in a card, pay-later or OTP/phone-entry screen state, chosen by
 * subtype. All text comes from the injected resolvers and formatters, and the mapper keeps no
 * state between calls.
 */
package payment.confirmation

import app.card.CardTypeMapper
import app.checkout.model.CheckoutPaymentMethod
import app.errordisplay.ErrorDisplayMapper
import app.callbacks4.PhoneValidator
import app.phoneinput.PhoneNumberInputState
import app.resources.R
import app.ui.DateFormatter
import app.ui.PaymentPartFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo.VatInfo
import com.ixbevex.coreentity.entity.payment.PaymentPart
import payment.confirmation.EnterOtp.OtpErrorType
import payment.confirmation.EnterOtp.TimerState.TimerType
import payment.confirmation.info.PaymentConfirmationInfoState
import brasafen.ConfirmationState

class PaymentConfirmationMapper(
    private val resourceManager: StringResolver,
    private val paymentPartConverter: PaymentPartFormatter,
    private val uiLocalizator: DateFormatter,
    private val phoneFormatter: PhoneValidator,
    private val errorConverter: ErrorDisplayMapper,
) {
    /**
     * LoadingState's previousState is not read: every loading state maps to the same screen
     * object. Errors become a stub whose display comes from errorConverter.
     */
    fun toViewState(viewModelState: PaymentConfirmationState): PaymentScreenState {
        return when (viewModelState) {
            is PaymentConfirmationState.LoadingState -> PaymentScreenState.LoadingState
            is PaymentConfirmationState.ErrorState -> {
                val display = errorConverter.toErrorDisplay(viewModelState.errorType)
                PaymentScreenState.StubPaymentState(errorDisplay = display)
            }

            is PaymentConfirmationState.PaymentState -> toPaymentViewState(viewModelState)
        }
    }

    /**
     * The summary is built before the branch so every variant carries the same total, VAT and part
     * list. The when has no else, so a new PaymentState subtype needs its own branch here.
     */
    fun toPaymentViewState(viewModelState: PaymentConfirmationState.PaymentState): PaymentScreenState.PaymentMethodState {
        val payment: PaymentConfirmationInfo.Payment = viewModelState.paymentInfo
        val totalAmount = uiLocalizator.formatAmount(payment.totalAmount)
        // A payment without VAT info gives null text, not a default.
        val vat = payment.vat?.getVatText()
        // Parts with a null amount make toPaymentItem return null and are dropped, so this list
        // can be shorter than paymentParts or empty.
        val paymentMethods = payment.paymentParts
            .mapNotNull { part -> part.toPaymentItem() }
        val confirmationState = PaymentConfirmationInfoState(totalAmount, vat, paymentMethods)
        return when (viewModelState) {
            is PaymentConfirmationState.PaymentState.Card ->
                viewModelState.createCardState(confirmationState)

            is PaymentConfirmationState.PaymentState.AlternativePaymentState.Tabby -> {
                PaymentScreenState.PaymentMethodState.PayLaterPaymentState(
                    messageRes = R.string.payment_screen_payment_in_4_pay_at_soonah,
                    iconRes = R.drawable.ic_tabby,
                    confirmationState = confirmationState
                )
            }

            is PaymentConfirmationState.PaymentState.AlternativePaymentState.Tamara ->
                PaymentScreenState.PaymentMethodState.PayLaterPaymentState(
                    messageRes = R.string.payment_screen_payment_in_4_pay_at_soonah_tamara,
                    iconRes = R.drawable.ic_tamara,
                    confirmationState = confirmationState
                )

            is EnterOtp -> PaymentScreenState.PaymentMethodState.BrasaFenPaymentState(
                state = viewModelState.createEnterOtpState(),
                confirmationState = confirmationState,
            )

            is EnterPhoneNumber -> PaymentScreenState.PaymentMethodState.BrasaFenPaymentState(
                state = viewModelState.createEnterPhoneNumberState(),
                confirmationState = confirmationState,
            )
        }
    }

    private fun PaymentConfirmationState.PaymentState.Card.createCardState(
        confirmationState: PaymentConfirmationInfoState,
    ): PaymentScreenState.PaymentMethodState.CardPaymentState {
        // Picks the first card part. If there is none, userCard is null, and so are the payment
        // method and the brand passed on below.
        val userCard = this.paymentInfo.paymentParts
            .firstOrNull { it is PaymentPart.Card }
            ?.let { it as? PaymentPart.Card }
            ?.card
        val method = userCard?.let { CheckoutPaymentMethod.CardPayment.UserCardPayment(it) }
        val maxLength = CardTypeMapper.toCardBrandCode(userCard?.brand)
        val supportPhoneNumber = resourceManager.getString(R.string.support_number)
        // inProgress is always true in this mapping.
        return PaymentScreenState.PaymentMethodState.CardPaymentState(
            paymentMethod = method,
            inProgress = true,
            maxCvvLength = maxLength,
            supportPhoneNumber = supportPhoneNumber,
            confirmationState = confirmationState,
        )
    }

    /**
     * The national number is whatever follows the country code in the formatted number. For
     * example, with country code "971" and formatted number "+971 50 123 4567", indexOf gives 1,
     * endIndex is 4 and the result is " 50 123 4567". When getCountryCode returns null the code
     * becomes "" and the prefix is just "+". indexOf of "" is 0, so nothing is removed.
     */
    private fun EnterOtp.createEnterOtpState(): ConfirmationState.EnterOtp {
        val countryCode = phoneFormatter.getCountryCode(phoneNumber)
            ?: ""
        val timerState = timerState
        val invalidOtp = errorType == OtpErrorType.OTP_IS_NOT_VALID
        val prefix = "+$countryCode"
        val formattedPhoneNumber = phoneFormatter.formatPhoneNumber(phoneNumber)
        val startIndex = formattedPhoneNumber.indexOf(countryCode)
        val endIndex = startIndex + countryCode.length

        // Everything up to and including the country code is dropped from the formatted number
        val localPhoneNumber = formattedPhoneNumber.removeRange(0, endIndex)
        // The code field is enabled only in SEND_OTP. The button is always enabled in REQUEST_OTP.
        // In SEND_OTP it needs at least minDigits characters and no invalid-OTP error, so
        // minDigits 4 with otp "123" keeps it disabled.
        return ConfirmationState.EnterOtp(
            countryCode = prefix,
            nationalNumber = localPhoneNumber,
            isOtpTextFieldEnabled = timerState.type == TimerType.SEND_OTP,
            otpMaxLength = otpInfo.maxDigits,
            buttonText =
                resourceManager.getString(
                    when (timerState.type) {
                        // In SEND_OTP the button shows the send text after an invalid code and the
                        // resend text otherwise. In REQUEST_OTP it always shows the send text. The
                        // timer value, formatted as a count, is passed as the string argument.
                        TimerType.SEND_OTP -> if (invalidOtp) R.string.enter_otp_state_send_otp else R.string.payment_screen_enter_otp_resend_otp
                        TimerType.REQUEST_OTP -> R.string.enter_otp_state_send_otp
                    },
                    uiLocalizator.formatLongCount(timerState.value),
                ),
            isButtonEnabled =
                (otp.length >= otpInfo.minDigits && !invalidOtp) ||
                    timerState.type == TimerType.REQUEST_OTP,
            errorMessage =
                when {
                    // The timeout message wins over the invalid-OTP message when both apply,
                    // because the when takes the first matching branch.
                    timerState.type == TimerType.REQUEST_OTP -> {
                        resourceManager.getString(R.string.enter_otp_state_error_timeout_expired)
                    }

                    invalidOtp -> resourceManager.getString(R.string.enter_otp_state_otp_not_valid)

                    else -> null
                },
        )
    }

    /**
     * Only this exact error code string gets a message; any other code, or null, shows no error.
     * The input is seeded with initialPhoneNumber rather than phoneNumber.
     */
    private fun EnterPhoneNumber.createEnterPhoneNumberState(): ConfirmationState.EnterPhone {
        val errorMessage =
            if (this.errorCode == "payment.method.is.not.available") {
                resourceManager.getString(R.string.payment_screen_enter_phone_number_state_errorCode)
            } else {
                null
            }
        return ConfirmationState.EnterPhone(
            phoneNumberState = PhoneNumberInputState(
                initialPhoneNumber,
                errorMessage,
            ),
            isButtonEnabled = isPhoneNumberValid,
        )
    }

    /**
     * Returns null for a part without an amount, which removes it from the summary list. A
     * powered-by line is added only when the part amount from paymentPartConverter has an icon.
     */
    private fun PaymentPart.toPaymentItem(): PaymentConfirmationInfoState.PaymentMethod? {
        val amount = amount
            ?.let { uiLocalizator.formatAmount(it) }
            ?: return null
        val partAmount = paymentPartConverter.createPartAmount(this, null)
        val iconRes = paymentPartConverter.getIconRes(this)
        val title = paymentPartConverter.format(this)
        return PaymentConfirmationInfoState.PaymentMethod(
            title = title,
            iconRes = iconRes,
            amount = amount,
            poweredBy = partAmount?.icon?.let { icon ->
                PaymentConfirmationInfoState.PaymentMethod.PoweredBy(
                    iconRes = icon,
                    text = partAmount.text,
                )
            },
        )
    }

    /**
     * Covers both VAT types without an else. The VALUE case returns a fixed string with no amount
     * filled in.
     */
    private fun VatInfo.getVatText(): String {
        return when (this.type) {
            VatInfo.VatType.NOT_APPLICABLE -> resourceManager.getString(R.string.vat_not_applicable)
            VatInfo.VatType.VALUE -> resourceManager.getString(R.string.vat)
        }
    }
}
