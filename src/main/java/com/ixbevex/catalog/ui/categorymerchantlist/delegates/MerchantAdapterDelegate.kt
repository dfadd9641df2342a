/*
 * Turns ItemMerchant entries in a mixed RecyclerView list into merchant cards. The delegate claims
 * the positions that hold an ItemMerchant, inflates ItemMerchantBinding for them and passes each
 * bind to the inner ViewHolder. Each bind stores the item in the holder, so the click listeners
 * set once in init act on whichever merchant is shown at that moment. The bind then sets every
 * view from the merchant's open state, time mode, rating, distance, promo mark and the badge data
 * built by createDallaToInfo. Holders are recycled, so most views get their visibility set both
 * ways on each bind, and the holder keeps a list of the promo badge views it added so it can
 * remove them later.
 */
package com.ixbevex.catalog.ui.categorymerchantlist.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.databinding.ItemMerchantBinding
import com.ixbevex.catalog.entity.DeliveryFeeInfo
import com.ixbevex.catalog.utils.extensions.createDallaToInfo
import media.PromoType
import com.ixbevex.coreentity.entity.catalog.Merchant
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.isOpenNow
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.setBottomEndCorner
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setTopEndCorner
import com.ixbevex.coreui.utils.extensions.showIfNotBlank
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import jp.wasabeef.glide.transformations.GrayscaleTransformation

/**
 * uiLocalizator formats the numbers, ratings and distances and is passed to the end-corner
 * builders. onHeartClickListener receives the merchant together with the isFavorite value from the
 * bound item, and a click does not change that value.
 */
class MerchantAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onMerchantClickListener: (Merchant) -> Unit,
    private val onHeartClickListener: (Merchant, Boolean) -> Unit,
) : AdapterDelegate<List<*>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMerchantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Any other entry, null included, returns false, so another delegate of the same adapter must
     * handle it.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is ItemMerchant
    }

    /**
     * Payloads are ignored, so every notify call, partial ones included, leads to a full rebind.
     */
    override fun onBindViewHolder(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ItemMerchant)
    }

    /**
     * Declared inner so it can reach the delegate's uiLocalizator and click callbacks.
     */
    inner class ViewHolder(
        private val binding: ItemMerchantBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a click that arrives before any bind does nothing.
         */
        var item: ItemMerchant? = null
        /**
         * Holds only the badge views this holder inflated, so removing them leaves the layout's
         * own children of merchantBadges in place.
         */
        private val promoDeliveryFeeBadgeViews = mutableListOf<View>()

        /**
         * The listeners are attached once per holder, not once per bind, and read item when the
         * click happens.
         */
        init {
            itemView.setThrottledClickListener {
                item?.merchant?.let(onMerchantClickListener)
            }

            binding.merchantFavoriteButton.setThrottledClickListener {
                item?.let { onHeartClickListener(it.merchant, it.isFavorite) }
            }
        }

        fun bind(item: ItemMerchant) {
            this.item = item
            with(binding) {
                val context = itemView.context
                // Uses the item's timeZone, and the result drives both the grayscale background
                // and the closed label below.
                val isOpenNow = item.merchant.isOpenNow(item.timeZone)
                val isExactTimeMode = item.merchant.timeSelectionOption == DeliveryTimeMode.EXACT_TIME
                merchantTitleTextView.text = item.merchant.name
                merchantFavoriteButton.isChecked = item.isFavorite

                merchantLogoImageView.clipToOutline = true
                // Clears the previous logo so a recycled card does not show another merchant's
                // image while Glide loads the new one.
                merchantLogoImageView.setImageDrawable(null)
                // The radius is converted from dp to px, and only the top-end and bottom-end
                // corners are rounded, so the start corners stay square.
                val cornerRadiusPx = context.dpToPx(MERCHANT_ALSALOR_LABEL_CORNER_RADIUS)
                val viewPartialRoundRectCorners =
                    ShapeAppearanceModel().toBuilder()
                        .setTopEndCorner(uiLocalizator, CornerFamily.ROUNDED, cornerRadiusPx)
                        .setBottomEndCorner(uiLocalizator, CornerFamily.ROUNDED, cornerRadiusPx)
                        .build()
                val viewPartialRoundRectDrawable = MaterialShapeDrawable(viewPartialRoundRectCorners).apply {
                    setTint(context.getCompatColor(R.color.de_york))
                }
                merchantAlsalorEnabledView.background = viewPartialRoundRectDrawable
                merchantAlsalorEnabledView.isVisible = item.merchant.isShowAlsalor

                val backgroundRequestBuilder = Glide.with(context)
                    .load(item.merchant.imageBackground)
                // A closed merchant gets a grayscale background request, while an open merchant's
                // background loads unchanged.
                if (!isOpenNow) {
                    backgroundRequestBuilder.apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                }
                backgroundRequestBuilder.into(binding.merchantBackgroundImageView)

                Glide.with(context)
                    .load(item.merchant.image)
                    .apply(RequestOptions.fitCenterTransform())
                    .into(binding.merchantLogoImageView)

                // The order decides the label: a closed merchant shows the closed text even when
                // it has an eta in exact-time mode. An open exact-time merchant with eta bounds 20
                // and 35 shows both numbers, formatted through shopping_merchant_time_interval.
                when {
                    !isOpenNow -> {
                        binding.merchantClosedTextView.isVisible = true
                        binding.merchantClosedTextView.text =
                            itemView.context.getString(R.string.shopping_merchant_closed)
                    }
                    item.merchant.eta != null && isExactTimeMode -> {
                        binding.merchantClosedTextView.isVisible = true
                        binding.merchantClosedTextView.text = itemView.context.getString(
                            R.string.shopping_merchant_time_interval,
                            uiLocalizator.formatNumber(item.merchant.eta!!.minMinutes),
                            uiLocalizator.formatNumber(item.merchant.eta!!.maxMinutes)
                        )
                    }
                    else -> binding.merchantClosedTextView.isVisible = false
                }

                // A null rating hides the view. A rating of 0 or below also hides it, although its
                // text is still set.
                val merchantRating = item.merchant.rating
                if (merchantRating == null) {
                    merchantRatingTextView.isVisible = false
                } else {
                    binding.merchantRatingTextView.isVisible = merchantRating > 0.0f
                    binding.merchantRatingTextView.text = uiLocalizator.formatRating(merchantRating)
                }

                val merchantDistance = item.merchant.distanceMeters
                if (merchantDistance == null) {
                    binding.merchantDistanceTextView.isVisible = false
                } else {
                    binding.merchantDistanceTextView.isVisible = true
                    binding.merchantDistanceTextView.text = uiLocalizator.formatDistanceWithUnits(merchantDistance)
                }

                // Shown for every time mode other than EXACT_TIME.
                binding.merchantScheduledTextView.isVisible = !isExactTimeMode

                // The badge data is built once and split among the three badge binders.
                val dallaToInfo = item.merchant.createDallaToInfo(
                    isSubscriptionsActive = item.isSubscriptionsActive,
                    context = context,
                    uiLocalizator = uiLocalizator,
                )
                bindSubscriptionFeeBadge(binding, dallaToInfo.subscriptionBadgeText)
                bindDeliveryFeeBadge(binding, dallaToInfo.deliveryFeeInfo)
                bindPromoDeliveryFeeBadges(binding, dallaToInfo.deliveryPromoBadges)

                // Only PROMO and DISCOUNT show an icon. Any other mark, null included, hides the
                // view.
                when (item.merchant.promotionMark) {
                    PromoType.PROMO -> {
                        binding.merchantPromoImageView.setImageResource(R.drawable.ic_merchant_promo)
                        binding.merchantPromoImageView.isVisible = true
                    }

                    PromoType.DISCOUNT -> {
                        binding.merchantPromoImageView.setImageResource(R.drawable.ic_merchant_discount)
                        binding.merchantPromoImageView.isVisible = true
                    }

                    else -> binding.merchantPromoImageView.isVisible = false
                }
            }
        }

        private fun bindSubscriptionFeeBadge(
            binding: ItemMerchantBinding,
            subscriptionBadgeText: CharSequence?
        ) {
            binding.merchantSubscriptionTextView.showIfNotBlank(subscriptionBadgeText)
        }

        private fun bindDeliveryFeeBadge(
            binding: ItemMerchantBinding,
            deliveryFeeInfo: DeliveryFeeInfo?
        ) {
            // When deliveryFeeInfo is null, both comparisons are false and both views hide.
            // Otherwise the same text goes into both views and isPromotion picks which one is
            // visible.
            binding.merchantDeliveryFeeTextView.text = deliveryFeeInfo?.text
            binding.merchantDeliveryFeeTextView.isVisible = deliveryFeeInfo?.isPromotion == false
            binding.merchantDeliveryPromotionTextView.text = deliveryFeeInfo?.text
            binding.merchantDeliveryPromotionTextView.isVisible = deliveryFeeInfo?.isPromotion == true
        }

        private fun bindPromoDeliveryFeeBadges(
            binding: ItemMerchantBinding,
            deliveryPromoBadges: List<CharSequence>,
        ) {
            // The bound badge list is kept in the tag to skip rebuilding identical badges
            if (binding.merchantBadges.tag == deliveryPromoBadges) return
            // Removes only the views this holder added earlier. An empty list therefore clears the
            // old badges and adds none.
            promoDeliveryFeeBadgeViews.forEach(binding.merchantBadges::removeView)
            promoDeliveryFeeBadgeViews.clear()
            // The tag is compared with == (equals), so a list equal to the last bound one, such as
            // the same badge strings bound again, returns early and leaves the existing views
            // untouched.
            binding.merchantBadges.tag = deliveryPromoBadges

            // Each badge is inflated with merchantBadges as parent for its layout params but not
            // attached. addView then appends it after the existing children, keeping the list
            // order.
            deliveryPromoBadges.forEach { promoDeliveryBadge ->
                val view = LayoutInflater.from(binding.root.context).inflate(
                    com.ixbevex.catalog.R.layout.view_promo_delivery_fee_badge,
                    binding.merchantBadges,
                    false,
                ) as TextView
                view.text = promoDeliveryBadge
                promoDeliveryFeeBadgeViews += view
                binding.merchantBadges.addView(view)
            }
        }
    }

    /**
     * The radius is in dp and is converted to px in bind.
     */
    private companion object {

        @Deprecated("Replace with new local design Tokens")
        const val MERCHANT_ALSALOR_LABEL_CORNER_RADIUS = 6f
    }
}
