/*
 * Renders one digital-product order in a chat message: bindOrderDetails fills the product image,
 * title, activation code, usage text and an optional validity row, and hands the same details back
 * through two tap callbacks.
 */
package com.ixbevex.chat.ui.digitalproduct

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding8.DetailsBinding
import app.card.setDebouncedClickListener
import app.core.args.loadDrawableInto
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import java.time.Instant

class DigitalProductOrderContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding = DetailsBinding.inflate(LayoutInflater.from(context), this)

  fun bindOrderDetails(
    orderDetails: TeldaNorDetails,
    uiLocalizator: UiLocalizator,
    viewMoreClickListener: (TeldaNorDetails) -> Unit,
    activationCodeClickListener: (TeldaNorDetails) -> Unit
  ) {
    // Only the first media item's URL is used; a null list, an empty list or a null URL all hide
    // the image view.
    val topImageUrl = orderDetails.order.product.mediaItems?.firstOrNull()?.displayUrl
    if (topImageUrl != null) {
      binding.productImageView.visibility = VISIBLE
      binding.productImageView.loadDrawableInto(topImageUrl)
    } else {
      binding.productImageView.visibility = GONE
    }

    binding.bodyText.text = orderDetails.order.product.title
    // A null voucher leaves the code and caption texts empty and hides the validity row below.
    binding.titleText.text = orderDetails.voucher?.activationCode
    binding.captionText.text = orderDetails.voucher?.howToUse
    // validTill is read as epoch seconds, so 90 becomes an Instant 90 seconds after the epoch; the
    // three validity views are always shown or hidden together.
    val validTill = orderDetails.voucher?.validTill?.toLong()
    if (validTill != null) {
      binding.validTillIconImageView.visibility = VISIBLE
      binding.validTillTitleTextView.visibility = VISIBLE
      binding.validTillTextView.visibility = VISIBLE
      binding.validTillTextView.text = uiLocalizator
        .formatInstantAgo(Instant.ofEpochSecond(validTill))
    } else {
      binding.validTillIconImageView.visibility = GONE
      binding.validTillTitleTextView.visibility = GONE
      binding.validTillTextView.visibility = GONE
    }
    // Each tap passes the whole orderDetails captured by this bind call.
    binding.copyActivationCodeButton.setDebouncedClickListener { activationCodeClickListener(orderDetails) }
    binding.viewMoreTextView.setDebouncedClickListener { viewMoreClickListener(orderDetails) }
  }
}
