/*
 * Shows a list of PromotionInfo as vertical rows in three groups. Entries with a discounted
 * delivery fee go into one inflated container of promo-code rows. DELIVERY entries become title
 * and description rows. PROMOCODE entries without a fee become promo-code rows added straight to
 * this view. A 1 dp divider goes between rows, and a tap on a promo-code row passes its code to
 * the listener set through setOnPromoCodeCopiedListener.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.card.dpToPxInt
import app.card.setDebouncedClickListener
import com.ixbevex.coreentity.entity.PromotionInfo
import com.ixbevex.coreui.databinding.ViewPromotionPromoCodeBinding
import com.ixbevex.coreui.databinding.ViewDeliveryPromoCodesBinding
import com.ixbevex.coreui.databinding.ViewPromotionDeliveryBinding
import media.PromoCodeType
import java.math.BigDecimal

class PromotionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface PromoCodeCopiedListener {
        fun onPromoCodeCopied(promo: String)
    }

    /**
     * Null means taps on promo-code rows are ignored.
     */
    private var onPromoCodeCopiedListener: PromoCodeCopiedListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * View-side copy of the PromotionInfo fields that the row builders read, so the layout code
     * does not touch the entity type after mapToUi.
     */
    private data class UiPromotionInfo(
        val type: PromoCodeType,
        val name: CharSequence,
        val description: String?,
        val promoCode: String?,
        val discountedDeliveryFee: BigDecimal?
    )

    /**
     * Fills one inflated promo-code row; the same layout is used inside the delivery container and
     * at the top level.
     */
    private fun bindPromo(
        binding: ViewPromotionPromoCodeBinding,
        promo: UiPromotionInfo,
        isDelivery: Boolean
    ) {
        /**
         * Rows inside the delivery promo-code container hide the icon, while top-level promo-code
         * rows keep it.
         */
        binding.promoIcon.visibility = if (isDelivery) GONE else VISIBLE
        binding.promoCodeTitleTextView.text = promo.name
        binding.promoCodeDescriptionTextView.text = promo.description
        binding.promoCodeTextView.text = promo.promoCode
        /**
         * Makes the code's background faint, an alpha of 33 out of 255.
         */
        binding.promoCodeTextView.background.alpha = 0x21
        binding.promoCodeClickableView.setDebouncedClickListener {
            onPromoCodeClicked(promo)
        }
    }

    private fun onPromoCodeClicked(promo: UiPromotionInfo) {

        // A promotion without a code still notifies the listener, passing an empty string.
        onPromoCodeCopiedListener?.onPromoCodeCopied(promo.promoCode ?:"")

    }

    /**
     * Appends one row per promotion to the given layout, which is either the delivery container or
     * this view itself.
     */
    private fun addPromoViews(
        layout: LinearLayout,
        promotions: List<UiPromotionInfo>,
        isDelivery: Boolean = false
    ) {
        // Each row after the first child of the target layout gets a divider above it; an empty
        // layout gets none before its first row.
        promotions.forEach { promo ->
            if (layout.childCount > 0) layout.addView(createDivider())
            val binding = ViewPromotionPromoCodeBinding.inflate(LayoutInflater.from(layout.context))
            bindPromo(binding, promo, isDelivery)
            layout.addView(binding.root)
        }
    }
    /**
     * Builds a full-width separator 1 dp high with the divider drawable as its background.
     */
    private fun createDivider() = View(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            context.dpToPxInt(1)
        )
        setBackgroundResource(R.drawable.divider)
    }

    private fun hide() { visibility = GONE }

    private fun addDeliveryPromoCodes(promotions: List<UiPromotionInfo>) {
        // With no fee-discounted promotions, no empty container is inflated or added.
        if (promotions.isEmpty()) return

        val binding = ViewDeliveryPromoCodesBinding.inflate(LayoutInflater.from(context))
        val container = binding.deliveryPromoCodesContainer
        addPromoViews(container, promotions, true)
        addView(binding.root)
    }

    /**
     * DELIVERY rows show a description only when it is non-null; otherwise the description view is
     * GONE.
     */
    private fun addDeliveryItems(promotions: List<UiPromotionInfo>) {
        // The divider check counts all children of this view, so a divider also separates these
        // rows from the delivery container added before them.
        promotions.forEach { promo ->
            if (childCount != 0) addView(createDivider())
            val binding = ViewPromotionDeliveryBinding.inflate(LayoutInflater.from(context))
            binding.deliveryTitleTextView.text = promo.name
            promo.description?.let {
                binding.deliveryDescriptionTextView.text = it
                binding.deliveryDescriptionTextView.visibility = VISIBLE
            } ?: run { binding.deliveryDescriptionTextView.visibility = GONE }
            addView(binding.root)
        }
    }


    /**
     * Removing all views first means each call replaces the old rows. The order of the three calls
     * fixes the order on screen: fee container, delivery rows, then plain promo codes.
     */
    private fun showPromotions(promotions: List<UiPromotionInfo>) {
        removeAllViews()
        addDeliveryPromoCodes(promotions.filter { it.discountedDeliveryFee != null })
        addDeliveryItems(promotions.filter { it.type == PromoCodeType.DELIVERY })
        addPromoViews(this, promotions.filter { it.type == PromoCodeType.PROMOCODE && it.discountedDeliveryFee == null })
    }
    private fun mapToUi(promotions: List<PromotionInfo>): List<UiPromotionInfo> =
        promotions.map { promo ->
            UiPromotionInfo(
                type = promo.type,
                name = promo.name,
                description = promo.description,
                promoCode = promo.promoCode,
                discountedDeliveryFee = promo.discountedDeliveryFee
            )
        }

    /**
     * This is the only public way to supply data; every call rebuilds all rows.
     */
    fun setDeliveryPromotions(deliveryPromotions: List<PromotionInfo>) {
        val promotions = mapToUi(deliveryPromotions)
        // An empty list hides the whole view. A later non-empty call shows it again.
        if (promotions.isEmpty()) { hide(); return }
        visibility = VISIBLE
        showPromotions(promotions)
    }

    /**
     * Passing null stops any notification.
     */
    fun setOnPromoCodeCopiedListener(listener: PromoCodeCopiedListener?) {
        onPromoCodeCopiedListener = listener
    }

}
