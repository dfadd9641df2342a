/*
 * Shows the payment confirmation section for the payment method held in the state: card with CVV
 * entry, pay-later prompt, or the BrasaFen phone and OTP steps, always followed by a divider and
 * the confirmation info. The card and pay-later views inflate view-binding layouts inside
 * AndroidView. Each factory stores the binding in the root view's tag under R.id.binding, so every
 * update pass can fetch it without inflating again. User actions leave only through the callback
 * lambdas. The only state held here lives in the views themselves: the binding tag and, on the CVV
 * field, the tag holding the alert TextWatcher.
 */
package payment.confirmation.ui

import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import app.binding3.ItemOrderCardViewBinding
import app.binding3.ItemOrderPayLaterViewBinding
import app.card.confirmation.R
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import app.core.args.LinkTextFormatter
import app.core.args.Localizator
import app.design.R as DesignR
import app.localization.R as LocalizationR
import app.theme5.AppTheme
import app.ui.ContactSupportBinder
import app.ui.StringResolver
import com.ixbevex.core.model.utils.PhoneFormatter
import daltetia.utils.VerticalSpacer
import payment.confirmation.PaymentScreenState.PaymentMethodState
import payment.confirmation.PaymentScreenState.PaymentMethodState.CardPaymentState
import payment.confirmation.PaymentScreenState.PaymentMethodState.PayLaterPaymentState
import payment.confirmation.PaymentScreenState.PaymentMethodState.BrasaFenPaymentState
import com.ixbevex.coreentity.entity.payment.PaymentConfirmationInfo
import brasafen.ConfirmationState
import payment.confirmation.EnterOtp
import brasafen.ConfirmationState.EnterPhone
import brasafen.BrasaFenEnterOtp
import brasafen.BrasaFenEnterPhone

@Composable
fun PaymentConfirmationContent(
    state: PaymentMethodState,
    localizator: Localizator,
    resourceManager: StringResolver,
    phoneFormatter: PhoneFormatter,
    onRetryClick: () -> Unit,
    onCvvInfoClick: () -> Unit,
    onSendCvvClick: (String) -> Unit,
    onProceedWithPayLaterClick: () -> Unit,
    onContactSupportClick: (String) -> Unit,
    onOtpChange: (String) -> Unit,
    onProceedWithBrasaFenClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onOpenFaqClick: () -> Unit,
) {
    Column(modifier = modifier) {
        // The branch is chosen by the runtime type of the state. Card and pay-later fill the
        // width, while BrasaFen gets 18dp horizontal padding instead.
        when (state) {
            is CardPaymentState -> Card(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                localizator = localizator,
                resourceManager = resourceManager,
                onRetryClick = onRetryClick,
                onCvvInfoClick = onCvvInfoClick,
                onSendCvvClick = onSendCvvClick,
                onContactSupportClick = onContactSupportClick
            )

            is PayLaterPaymentState -> PayLater(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onProceedWithPayLaterClick = onProceedWithPayLaterClick
            )

            is BrasaFenPaymentState -> BrasaFen(
                state = state.state,
                phoneFormatter = phoneFormatter,
                onOtpChange = onOtpChange,
                onProceedWithBrasaFenClick = onProceedWithBrasaFenClick,
                onPhoneNumberChange = onPhoneNumberChange,
                modifier = Modifier.padding(horizontal = 18.dp),
                onOpenFaqClick = onOpenFaqClick,
            )
        }
        VerticalSpacer(21.dp)
        // The divider is a 1dp box. Padding comes before fillMaxWidth and background, so the line
        // is drawn inset 30dp on each side rather than edge to edge.
        Box(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .background(color = AppTheme.colorScheme.divider)
        )
        VerticalSpacer(18.dp)
        // The confirmation info comes from the shared confirmationState, so it appears under every
        // payment method.
        PaymentConfirmationInfo(
            state = state.confirmationState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp),
        )
    }
}

@Composable
fun Card(
    modifier: Modifier,
    state: CardPaymentState,
    localizator: Localizator,
    resourceManager: StringResolver,
    onRetryClick: () -> Unit,
    onCvvInfoClick: () -> Unit,
    onSendCvvClick: (String) -> Unit,
    onContactSupportClick: (String) -> Unit
) {
    // The factory runs once for this view instance, but update runs again whenever the state or
    // the lambdas it reads change. That is why the listeners and text below are rebound on every
    // pass.
    AndroidView(
        modifier = modifier,
        factory = {
            val binding = ItemOrderCardViewBinding.inflate(LayoutInflater.from(it))

            // Store reference to binding
            binding.root.setTag(R.id.binding, binding)
            binding.root
        },
        update = { layout ->
            with(layout.getTag(R.id.binding) as ItemOrderCardViewBinding) {
                // The label switches to the settlement wording while isInProgress is true.
                label.setText(if (state.isInProgress) LocalizationR.string.settlement_payment_label else LocalizationR.string.payment_label)
                val paymentMethod = state.paymentMethod
                // With no payment method there is nothing to authorise, so the CVV input is hidden
                // and the proceed button is disabled.
                if (paymentMethod == null) {
                    alertInfoTextInputLayout.visibility = View.GONE
                    proceedPaymentButton.isEnabled = false
                } else {
                    alertInfoTextInputLayout.visibility = View.VISIBLE
                    proceedPaymentButton.isEnabled = true
                    this.paymentMethod.bind(paymentMethod, localizator, {}, false)
                }

                // Returning false lets the editor's default handling of the action run after the
                // keyboard is hidden.
                alertInfoEditText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard(alertInfoEditText)
                    }
                    false
                }
                // The length filter rejects extra input. For example, with maxCvvLength 3 a fourth
                // digit is never inserted, so the equality check below can only fail on input that
                // is too short.
                alertInfoEditText.filters = arrayOf(InputFilter.LengthFilter(state.maxCvvLength))

                proceedPaymentButton.setDebouncedClickListener {
                    // The CVV is sent only when its length equals maxCvvLength exactly. For
                    // example, with a max of 3, "123" is sent and the field is locked, while "12"
                    // shows the red alert instead.
                    if (alertInfoEditText.text?.length == state.maxCvvLength) {
                        alertInfoEditText.isEnabled = false
                        onSendCvvClick(alertInfoEditText.text!!.toString())
                    } else {
                        setCardAlert(true)
                        (alertInfoEditText.getTag(R.id.binding) as? TextWatcher)?.let { alertInfoEditText.removeTextChangedListener(it) }
                        alertInfoEditText.setTag(R.id.binding, alertInfoEditText.doAfterTextChanged { setCardAlert(false) })
                    }
                }
                CVVInfoImage.setDebouncedClickListener {
                    hideKeyboard(it)
                    onCvvInfoClick()
                }

                // The formatter replaces the "{contactSupport}" placeholder with a tappable link.
                // Clicking it passes the supportPhoneNumber from the state of the latest update.
                val contactSupportLinkFormatter = LinkTextFormatter(
                    link = "{contactSupport}",
                    stringResolver = resourceManager,
                )
                ContactSupportBinder.bindContactLink(textViewContactSupport, contactSupportLinkFormatter) {
                    onContactSupportClick(state.supportPhoneNumber)
                }
            }
        }
    )
}

/**
 * The hint style and the error message are switched together, so the field is either fully in
 * alert or fully back to default.
 */
private fun ItemOrderCardViewBinding.setCardAlert(alert: Boolean) {
    if (alert) {
        alertInfoTextInputLayout.setHintTextAppearance(DesignR.style.hint_red_appearance)
        alertInfoTextInputLayout.setError(root.context.getString(LocalizationR.string.verify_cvv))
    } else {
        alertInfoTextInputLayout.setHintTextAppearance(DesignR.style.hint_default_appearance)
        alertInfoTextInputLayout.setError(null)
    }
}

@Composable
fun PayLater(
    state: PayLaterPaymentState,
    onProceedWithPayLaterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The proceed listener is attached once in the factory. Update only refreshes the title and
    // the icon.
    AndroidView(
        modifier = modifier,
        factory = {
            val binding = ItemOrderPayLaterViewBinding.inflate(LayoutInflater.from(it))
            // Store reference to binding
            binding.root.setTag(R.id.binding, binding)
            binding.proceedPaymentButton.setDebouncedClickListener { onProceedWithPayLaterClick() }
            binding.root
        },
        update = {
            with(it.getTag(R.id.binding) as ItemOrderPayLaterViewBinding) {
                // messageRes and iconRes are resource ids, resolved by the views themselves.
                title.setText(state.messageRes)
                leadingIcon.setImageResource(state.iconRes)
            }
        }
    )
}

@Composable
fun BrasaFen(
    state: ConfirmationState,
    phoneFormatter: PhoneFormatter,
    onOtpChange: (String) -> Unit,
    onProceedWithBrasaFenClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onOpenFaqClick: () -> Unit,
) {
    Box(modifier = modifier) {
        // The BrasaFen step shown depends on the confirmation state: OTP entry or phone entry.
        when (state) {
            is EnterOtp -> BrasaFenEnterOtp(
                state = state,
                onOtpChange = onOtpChange,
                onProceedWithBrasaFenClick = onProceedWithBrasaFenClick,
                openFaq = onOpenFaqClick,
            )

            is EnterPhone -> {
                // Retry is not offered in the phone step. The lambda passed for it throws
                // IllegalStateException if it is ever invoked.
                BrasaFenEnterPhone(
                    state = state,
                    onPhoneNumberChange = onPhoneNumberChange,
                    onRetryClick = { throw IllegalStateException("Not applicable in this case.") },
                    onProceedWithBrasaFenClick = onProceedWithBrasaFenClick,
                    phoneFormatter = phoneFormatter
                )
            }
        }
    }
}
