package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Scroller
import app.binding4.TaxiOrderBinding
import app.card.getColorCompat
import app.di.providers.hide
import app.di.providers.setVisible
import app.di.providers.show
import app.order5.CostType
import app.ui.PaymentIconProvider
import app.resources.ColorIds
import app.resources.ResourceIds

/**
 * Vertical card for a taxi order: drop-off route, fare estimate, payment method, discount and a
 * read-only note.
 */
class TaxiProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val binding = TaxiOrderBinding.inflate(LayoutInflater.from(context), this, true)

  private var dropOffClickListener: (() -> Unit)? = null

  init {
    orientation = VERTICAL
    setupViews()
    bindClickListeners()
  }

  private fun bindClickListeners() {
    // The click goes through onDropOffClicked so the listener can be swapped or cleared later
    // without rebinding.
    binding.routeContainer.setOnClickListener { onDropOffClicked() }
  }

  private fun setupViews() {
    binding.apply {
      taxiNoteContainer.setVisible(false)
      commentEdit.apply {
        setTextColor(context.getColorCompat(ColorIds.primaryTextColor))
        setHint(ResourceIds.taxiNoteHint)
        setHintTextColor(context.getColorCompat(ColorIds.secondaryTextColor))
        // The scroller and movement method let a long note scroll inside the field even while it
        // cannot take focus.
        setScroller(Scroller(context))
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod()
      }
      taxiNoteOptional.setVisible(false)

      commentEdit.apply {
        // Focus is turned off, so the note can be shown but not edited here.
        isFocusable = false
        isFocusableInTouchMode = false
      }
    }
  }

  fun setDiscount(discount: String?) {
    // Both null and empty strings hide the discount label.
    if (discount.isNullOrEmpty()) {
      binding.discountTextView.hide()
    } else {
      binding.discountTextView.show()
      binding.discountTextView.text = discount
    }
  }

  fun setDropOffAddress(address: String, clickable: Boolean) {
    binding.apply {
      routeContainer.setClickable(clickable)
      val hasAddress = address.isNotEmpty()
      priceText.text = address
      taxiDropOffTitle.setVisible(hasAddress)
      // With no address, the title is hidden and the text is centered vertically in its place.
      taxiDropOffTitle.gravity = if (hasAddress) 0 else Gravity.CENTER_VERTICAL
    }
  }

  fun setEstimate(estimateCost: String, costType: CostType?, discountedCost: String?) {
    // Any non-null discounted cost, even an empty one, selects the struck-through layout.
    if (discountedCost != null) {
      binding.estimationView.showDiscountedEstimate(estimateCost, discountedCost, costType)
    } else {
      binding.estimationView.showEstimate(estimateCost, costType)
    }
  }

  fun setComment(value: String) {
    binding.apply {
      commentEdit.setText(value)
      // The container and divider are hidden together when the note is empty.
      taxiNoteContainer.setVisible(value.isNotEmpty())
      taxiNoteDivider.setVisible(value.isNotEmpty())
    }
  }

  fun getComment(): String = binding.commentEdit.text.toString()

  fun setPaymentMethod(payment: PaymentSelection, paymentMethodConverter: PaymentIconProvider) {
    binding.paymentMethodView.setPaymentMethodState(payment, paymentMethodConverter)
  }

  fun setFareRange(fromPrice: String?, toPrice: String?) {
    binding.estimationView.showFareRange(fromPrice, toPrice)
  }

  fun setOnDropOffClick(listener: (() -> Unit)?) {
    dropOffClickListener = listener
  }

  private fun onDropOffClicked() {
    dropOffClickListener?.invoke()
  }
}
