/*
 * Shows an order's payment method as an icon, a title, an optional expiry subtitle with a
 * delimiter, an optional footnote and a clickable container. setPaymentMethod wraps a
 * DateFormatter in LocalizatorImpl and delegates to bindViewState, which can also be called
 * directly with any PaymentTextFormatter. bindViewState has buildViewState map the PaymentMethod2
 * variant to a small PaymentMethodViewState, then copies that state onto the views and derives
 * each view's visibility from whether its field is empty. Card variants go through
 * CreditCardMapper and a brand check, while the other variants map to fixed or empty states.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.payment.CreditCard
import app.ui.binding9.FrameItemBinding
import app.card.CardTypeMapper
import app.card.CreditCardMapper
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.card.setDebouncedClickListener
import app.core.args.LocalizatorImpl
import app.core.args.PaymentTextFormatter
import app.checkout.model2.CardBrand
import app.checkout.model2.PaymentMethod2
import app.ui.DateFormatter

class OrderPaymentMethodView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = FrameItemBinding.inflate(LayoutInflater.from(context), this)

    fun setPaymentMethod(
        paymentMethod: PaymentMethod2?,
        uiLocalizator: DateFormatter,
        onChangePaymentClicked: () -> Unit,
        visible: Boolean = true
    ) {
        bindViewState(paymentMethod, LocalizatorImpl(uiLocalizator), onChangePaymentClicked, visible)
    }

    fun bindViewState(
        paymentMethod: PaymentMethod2?,
        localizator: PaymentTextFormatter,
        onChangePaymentClicked: () -> Unit,
        visible: Boolean
    ) {
        val viewState = buildViewState(paymentMethod, localizator)
        // A null iconRes skips setImageResource, and the next line hides the icon instead.
        viewState.iconRes?.let(binding.icon::setImageResource)
        binding.icon.visibility = if (viewState.iconRes != null) View.VISIBLE else View.GONE
        binding.footerText.text = viewState.title
        binding.paymentMethodExpirationDate.text = viewState.subtitle
        binding.paymentMethodExpirationDate.visibility = if (viewState.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // This must run after the expiry date's visibility is set, because it copies that view's
        // state, so the delimiter only shows next to a visible subtitle.
        binding.paymentMethodDelimiter.visibility = if (binding.paymentMethodExpirationDate.isVisible) View.VISIBLE else View.GONE
        binding.primaryText.text = viewState.footnote
        binding.primaryText.isVisible = viewState.footnote.isNullOrBlank().not()
        // The visible flag hides only the container; the click listener is attached either way.
        binding.container.isVisible = visible
        binding.container.setDebouncedClickListener {
            onChangePaymentClicked.invoke()
        }
    }

    private fun buildViewState(
        paymentMethod: PaymentMethod2?,
        localizator: PaymentTextFormatter
    ): PaymentMethodViewState {
        return when (paymentMethod) {
            // A missing payment method is shown like an unrecognized card
            is PaymentMethod2.CardPayment2? -> {
                // For null the mapper is skipped and null is passed on, and creditCardViewState's
                // brand check then falls to its else branch.
                creditCardViewState(paymentMethod?.let(CreditCardMapper::toCreditCard), localizator)
            }

           is PaymentMethod2.UnknownMethod -> {
               // UnknownMethod is converted with CreditCardMapper too, so its mapped brand still
               // decides between the full card state and the unknown-card title.
               creditCardViewState(paymentMethod.let(CreditCardMapper::toCreditCard), localizator)
            }
           is PaymentMethod2.Cash -> {
               getCashViewState()
           }
           is PaymentMethod2.ApplePay -> {
               getApplePayViewState()
           }
           is PaymentMethod2.BrasaFen -> {
               // The formatter's payment info text becomes the title, shown with the
               // brasa_fen_icon drawable.
               textViewState(localizator.formatPaymentInfo(context, paymentMethod.brasaFen))
           }
           is PaymentMethod2.Tabby, is PaymentMethod2.Tamara, is PaymentMethod2.Wallet -> {
               // These variants produce an all-null state, so bindViewState hides the icon,
               // subtitle, delimiter and footnote and sets a null title.
               PaymentMethodViewState()
           }
        }
    }

    private fun getCashViewState() = PaymentMethodViewState(
        iconRes = R.drawable.cash_icon,
        title = getString(R.string.cash_title)
    )

    private fun getApplePayViewState() = PaymentMethodViewState(
        iconRes = R.drawable.apple_pay_icon,
        title = getString(R.string.apple_pay_title)
    )

    private fun textViewState(text: CharSequence): PaymentMethodViewState {
        val viewState = PaymentMethodViewState(
            iconRes = R.drawable.brasa_fen_icon,
            title = text
        )
        return viewState
    }

    private fun creditCardViewState(
        creditCard: CreditCard?,
        localizator: PaymentTextFormatter
    ): PaymentMethodViewState {

        val viewState =  when (creditCard?.brand) {
            // Only these four brands get the detailed state; any other brand, or a null card,
            // shows the unknown-card title with no icon.
            CardBrand.VISA, CardBrand.MADA, CardBrand.AMEX, CardBrand.MASTER -> {
                createCreditCardViewState(creditCard, localizator)
            }
            else -> {
                getUnknownCreditCardViewState()
            }
        }

        return viewState
    }

    private fun createCreditCardViewState(
        creditCard: CreditCard,
        localizator: PaymentTextFormatter
    ): PaymentMethodViewState {

        // The title is card_number_format filled with last4 and passed through formatText, the
        // subtitle is the range built from expiry month and year, and the footnote is the card's
        // name, shown only when not blank.
        val viewState = PaymentMethodViewState(
            iconRes = CardTypeMapper.toCardBrandLabel(creditCard.brand),
            title = localizator.formatText(getStringFormatted(R.string.card_number_format, creditCard.last4)),
            subtitle = localizator.formatRange(creditCard.expMonth, creditCard.expYear),
            footnote = creditCard.name
        )
        return viewState
    }

    private fun getUnknownCreditCardViewState(): PaymentMethodViewState {
        val viewState = PaymentMethodViewState(
            title = getString(R.string.unknown_card_title)
        )
        return viewState
    }

    /**
     * Every field defaults to null, so each builder sets only the fields its payment type has and
     * bindViewState hides the rest.
     */
    private class PaymentMethodViewState(
        val iconRes: Int? = null,
        val title: CharSequence? = null,
        val subtitle: CharSequence? = null,
        val footnote: String? = null
    )
}
