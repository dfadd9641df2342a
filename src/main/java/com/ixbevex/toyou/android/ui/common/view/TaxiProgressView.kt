/*
 * Lays out a taxi order summary: drop-off address, discount text, price card, read-only note and
 * selected payment method. The host fills it through the show and set methods and receives taps
 * through the drop-off and payment listeners. These listeners are stored here and invoked from
 * click handlers bound once in init. Price display is handed to the embedded estimation view.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Scroller
import com.ixbevex.toyou.android.databinding.ViewTaxiProgressBinding
import app.card.getColorCompat
import app.di.providers.hide
import app.di.providers.setVisible
import app.di.providers.show
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType as CostType
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.toNew
import app.resources.ColorIds
import app.resources.ResourceIds

class TaxiProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val binding = ViewTaxiProgressBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Null until setOnDropOffClick is called; until then a tap does nothing.
   */
  private var dropOffClickListener: (() -> Unit)? = null
  private var paymentClickListener: (() -> Unit)? = null

  init {
    orientation = VERTICAL
    // Views are configured before the click handlers are attached, and both run once per instance.
    setupViews()
    bindClickListeners()
  }

  private fun bindClickListeners() {
    binding.taxiDropOff.setOnClickListener { onDropOffClicked() }
    binding.taxiPaymentMethod.setOnClickListener { paymentClickListener?.invoke() }
  }

  private fun setupViews() {
    binding.apply {
      taxiNoteContainer.setVisible(false)
      taxiNote.apply {
        setTextColor(context.getColorCompat(ColorIds.primaryTextColor))
        setHint(ResourceIds.taxiNoteHint)
        setHintTextColor(context.getColorCompat(ColorIds.secondaryTextColor))
        // A Scroller plus ScrollingMovementMethod lets a long note scroll inside its box, with a
        // vertical scrollbar.
        setScroller(Scroller(context))
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod()
      }
      taxiNoteOptional.setVisible(false)

      taxiNote.apply {
        // The note cannot take focus for editing here; its text arrives through setComment.
        isFocusable = false
        isFocusableInTouchMode = false
      }
    }
  }

  fun setDiscount(discount: String?) {
    // Null and empty strings both hide the discount label.
    if (discount.isNullOrEmpty()) {
      binding.discountTextView.hide()
    } else {
      binding.discountTextView.show()
      binding.discountTextView.text = discount
    }
  }

  fun showDropOf(address: String, clickable: Boolean = true) {
    binding.apply {
      // With clickable false the click handler stays attached, but taps no longer reach it.
      taxiDropOff.setClickable(clickable)
      val hasAddress = address.isNotEmpty()
      taxiDropOffText.text = address
      taxiDropOffTitle.setVisible(hasAddress)
      // With an empty address the title is hidden and its gravity switches to vertically centered.
      taxiDropOffTitle.gravity = if (hasAddress) Gravity.NO_GRAVITY else Gravity.CENTER_VERTICAL
    }
  }

  fun showEstimate(estimateCost: String, costType: CostType?, discountedCost: String?) {
    // Any non-null discounted cost, even an empty one, selects the struck-through mode; for
    // example, ("40", ESTIMATION, "30") shows 40 struck out beside 30.
    if (discountedCost != null) {
      binding.estimationView.showDiscountedCostEstimate(estimateCost, discountedCost, costType)
    } else {
      binding.estimationView.showCostEstimate(estimateCost, costType)
    }
  }

  fun setComment(value: String) {
    binding.apply {
      taxiNote.setText(value)
      // The container and divider show only for a non-empty note, so an empty string hides both.
      taxiNoteContainer.setVisible(value.isNotEmpty())
      taxiNoteDivider.setVisible(value.isNotEmpty())
    }
  }

  fun getComment(): String = binding.taxiNote.text.toString()

  fun showSelectedPayment(payment: PaymentMethod) {
    binding.taxiPaymentMethodValue.text = payment.shortCaption
    // The payment is converted with toNew before the icon lookup, while the caption is read from
    // the payment itself.
    binding.taxiPaymentMethodImageView.setImageDrawable(payment.toNew().getPaymentIcon(context))
  }

  fun showTariff(fee: String?, ratePerKm: String?) {
    binding.estimationView.showTariff(fee, ratePerKm)
  }

  fun setOnDropOffClick(listener: (() -> Unit)?) {
    dropOffClickListener = listener
  }

  fun setOnPaymentClick(listener: (() -> Unit)?) {
    paymentClickListener = listener
  }

  private fun onDropOffClicked() {
    dropOffClickListener?.invoke()
  }
}
