/*
 * Shows an order's payment method as an icon, a label, an optional expiry date and card holder,
 * and an edit button. bind first reduces the PaymentMethod to a private ViewState through
 * getViewState and its per-kind helpers. It then copies that state onto the inflated views, hiding
 * each part whose value is missing.
 */
package com.ixbevex.paymentfailed.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.core.utils.extensions.getMobilePaymentKind
import com.ixbevex.coreentity.entity.order.MobilePaymentKind
import com.ixbevex.coreentity.entity.payment.CreditCard
import app.checkout.model2.CardBrand
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getIconResId
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.paymentfailed.databinding.ViewOrderPaymentMethodBinding
import com.ixbevex.paymentfailed.utils.getCreditCard

class OrderPaymentMethodView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  // Inflated once at construction with this view as parent, so the child views exist before bind
  // is called.
  private val binding = ViewOrderPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

  // Can be called repeatedly: each call resets every text and visibility and replaces the edit
  // button's click handler with the new callback.
  fun bind(
      paymentMethod: PaymentMethod?,
      uiLocalizator: UiLocalizator,
      onChangePaymentClicked: () -> Unit
  ) {
    val viewState = getViewState(paymentMethod, uiLocalizator)
    binding.paymentMethodImageView.apply {
      // With no icon, the old image is left in place but the view is hidden, so stale content
      // never shows.
      viewState.iconResId?.let { setImageResource(it) }
      visibility = if (viewState.iconResId != null) View.VISIBLE else View.GONE
    }
    binding.paymentMethodLabel.apply { text = viewState.paymentLabel }
    binding.paymentMethodExpirationDate.apply {
      text = viewState.expirationDate
      visibility =
          if (viewState.expirationDate.isNullOrBlank()) {
            View.GONE
          } else {
            View.VISIBLE
          }
    }
    // Reads the visibility set just above, so this block must stay after the expiration-date
    // block. The delimiter shows only beside a visible date.
    binding.paymentMethodDelimiter.apply {
      visibility =
          if (binding.paymentMethodExpirationDate.visibility == View.VISIBLE) {
            View.VISIBLE
          } else {
            View.GONE
          }
    }
    binding.paymentMethodCardHolderName.apply {
      text = viewState.cardHolderName
      visibility =
          if (viewState.cardHolderName.isNullOrBlank()) {
            View.GONE
          } else {
            View.VISIBLE
          }
    }
    binding.paymentMethodEditButton.setThrottledClickListener { onChangePaymentClicked() }
  }

  private fun getViewState(
      paymentMethod: PaymentMethod?,
      uiLocalizator: UiLocalizator
  ): ViewState {
    // Computed for any non-null method, even cards and cash, but used only once those earlier
    // branches fail.
    val mobilePaymentKind = paymentMethod?.getMobilePaymentKind()

    return when {
      // A null method takes the card path; its brand is null there, so it ends as the unknown-card
      // label. Card and cash are matched by type before the mobile kind is consulted.
      paymentMethod == null || paymentMethod is PaymentMethod.Card -> {
        getCreditCardViewState(paymentMethod, uiLocalizator)
      }
      paymentMethod is PaymentMethod.Cash -> getCashViewState()
      // Any other method without a mobile kind falls to an empty ViewState, leaving only the
      // text-less label and the edit button visible.
      mobilePaymentKind != null -> getMobilePaymentViewState(mobilePaymentKind)
      else -> ViewState()
    }
  }

  private fun getCreditCardViewState(
      paymentMethod: PaymentMethod?,
      uiLocalizator: UiLocalizator
  ): ViewState {
    val creditCard: CreditCard? = paymentMethod?.getCreditCard()
    val brand: CardBrand? = creditCard?.brand

    // Only MADA, VISA and MASTER get the detailed state. A null card, a null brand or any other
    // brand gets the generic unknown-card label with no icon, date or holder.
    return when (brand) {
      CardBrand.MADA,
      CardBrand.VISA,
      CardBrand.MASTER -> {
        // A known brand implies the card is present
        getBrandedCreditCardViewState(creditCard!!, uiLocalizator)
      }
      else -> getUnknownCreditCardViewState()
    }
  }

  private fun getBrandedCreditCardViewState(
      creditCard: CreditCard,
      uiLocalizator: UiLocalizator
  ): ViewState {
    val iconResId = creditCard.brand.getIconResId()
    val paymentLabel =
        getString(R.string.more_payment_card_editor_card_number_mask, creditCard.last4)
    // The mask string filled with last4 is passed through formatStable before display; the
    // unformatted string is not used again.
    val maskedLabel = uiLocalizator.formatStable(paymentLabel)
    val expirationDate = uiLocalizator.formatCardExpirationDate(creditCard.expMonth, creditCard.expYear)
    // The holder name may be null or blank, in which case bind hides the holder view.
    val cardHolder = creditCard.name

    return ViewState(
        iconResId = iconResId,
        paymentLabel = maskedLabel,
        expirationDate = expirationDate,
        cardHolderName = cardHolder
    )
  }

  private fun getUnknownCreditCardViewState(): ViewState {
    // Only the label is set, so bind hides the icon, date, delimiter and holder views for unknown
    // cards.
    return ViewState(paymentLabel = getString(R.string.common_card_type_unknown))
  }

  private fun getMobilePaymentViewState(mobilePaymentKind: MobilePaymentKind): ViewState {
    // This when is an exhaustive expression with a single branch, so adding a kind to
    // MobilePaymentKind stops compilation here until that kind gets a state.
    return when (mobilePaymentKind) {
      MobilePaymentKind.APPLE_PAY ->
          ViewState(
              iconResId = R.drawable.ic_apple_pay,
              paymentLabel = getString(R.string.orders_payment_method_apple_pay)
          )
    }
  }

  private fun getCashViewState(): ViewState {
    return ViewState(
        iconResId = R.drawable.ic_cash,
        paymentLabel = getString(R.string.orders_payment_method_cash)
    )
  }

  // All fields default to null. A null icon, or a null or blank date or holder, makes bind hide
  // the matching view. The label stays visible even when its text is null.
  private class ViewState(
      @DrawableRes val iconResId: Int? = null,
      val paymentLabel: CharSequence? = null,
      val expirationDate: CharSequence? = null,
      val cardHolderName: String? = null
  )
}
