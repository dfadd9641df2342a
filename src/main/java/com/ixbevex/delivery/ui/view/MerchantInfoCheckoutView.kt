/*
 * A checkout card that shows a merchant's name and logo in one of two arrangements. Init snapshots
 * the inflated constraints. Each setData call then applies one arrangement in full: the truncated
 * one when a subscription banner is visible, otherwise the compact one restored from the snapshot.
 * It then sets the name, loads the logo through Glide, and dims both to half opacity for a Closed
 * notice.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.card.dpToPxInt
import app.card.getColorCompat
import availability.ClosedNoticeBuilder
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.RoundedCornersWithBoundsTransformation
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.delivery.databinding.ViewCheckoutMerchantInfoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class MerchantInfoCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutMerchantInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Filled once in init and only read by applyCompactLayout, so it always holds the constraints
     * as inflated, not any later change.
     */
    private val constraintSet = ConstraintSet()

    init {
        // Keeps the inflated constraints so the compact layout can restore them
        constraintSet.clone(this)
        setRoundedCardViewParams()
    }

    // Stacks the icon above the label
    private fun applyTruncatedLayout() {
        // 15dp horizontal and 12dp vertical padding, against 18dp and 12dp in the compact layout.
        val startOffset = dpToPxInt(15)
        val paddingTopChanged = dpToPxInt(12)

        setPaddingRelative(startOffset, paddingTopChanged, startOffset, paddingTopChanged)

        val id = id
        val labelTextId = R.id.nameTextView
        val iconViewId = R.id.logoImageView

        // A fresh set cloned from the current state, so the stored snapshot is never modified and
        // constraints not touched below keep their current values.
        val cs = ConstraintSet()
        cs.clone(this)

        // The icon's END link is dropped and its top and bottom are chained so it sits at the
        // start edge above the label.
        cs.clear(iconViewId, ConstraintSet.END)
        cs.connect(iconViewId, ConstraintSet.START, id, ConstraintSet.START)
        cs.connect(iconViewId, ConstraintSet.TOP, id, ConstraintSet.TOP)
        cs.connect(iconViewId, ConstraintSet.BOTTOM, labelTextId, ConstraintSet.TOP)

        cs.connect(labelTextId, ConstraintSet.START, id, ConstraintSet.START)

        // 8dp gap between the logo's bottom and the name's top.
        cs.connect(labelTextId, ConstraintSet.TOP, iconViewId, ConstraintSet.BOTTOM, dpToPxInt(8))

        // The name spans from start to end with no end margin.
        cs.connect(labelTextId, ConstraintSet.END, id, ConstraintSet.END, 0)

        cs.connect(labelTextId, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)

        cs.applyTo(this)

        binding.apply {
            // Limits the name to two lines; applyCompactLayout lifts the limit again.
            nameTextView.maxLines = 2
            nameTextView.setTextAppearance(R.style.TextAppearance_ToYou_Subtitle2)
        }
    }

    private fun applyCompactLayout() {
        val paddingHorizontal = dpToPxInt(18)
        val paddingVertical = dpToPxInt(12)

        setPaddingRelative(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )

        // Reapplying the init snapshot undoes every connect made by applyTruncatedLayout.
        constraintSet.applyTo(this)

        binding.apply {
            nameTextView.maxLines = Integer.MAX_VALUE
            nameTextView.setTextAppearance(R.style.TextAppearance_ToYou_Subtitle1)
        }
    }

    /**
     * Beside a subscription banner the card is narrow, so the logo is stacked above a two-line
     * name.
     */
    fun setData(
        merchant: Merchant,
        merchantInfoState: ClosedNoticeBuilder.Notice,
        isSubscriptionBannerVisible: Boolean = false
    ) {
        val merchantState = merchantInfoState
        // The layout is reapplied on every call, so a card first shown beside the banner returns
        // to compact when called again without it.
        if (isSubscriptionBannerVisible) applyTruncatedLayout() else applyCompactLayout()

        binding.nameTextView.text = merchant.name

        // Center-crops the logo, then rounds it with 6dp corners and the image_border color.
        Glide.with(context)
            .load(merchant.image)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersWithBoundsTransformation(context, dpToPxInt(6), context.getColorCompat(R.color.image_border))
                )
            )
            .into(binding.logoImageView)

        // Only the Closed notice dims; any other Notice keeps full opacity.
        val alpha = if (merchantState is ClosedNoticeBuilder.Notice.Closed) 0.5f else 1f
        setAlphaInternal(alpha)
    }

    /**
     * Sets alpha on the name and logo only, not on this view, so the card's own background and
     * padding keep their opacity.
     */
    private fun setAlphaInternal(alpha: Float) {
        binding.nameTextView.alpha = alpha
        binding.logoImageView.alpha = alpha
    }
}
