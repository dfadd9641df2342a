/*
 * Renders each merchant entry of a mixed `List<Any>` as a favourite card, and reports taps on the
 * card or its heart to the caller. `onCreateViewHolder` inflates the card binding into a
 * `MerchantViewHolder`, and `onBindViewHolder` passes the matching `ItemMerchant` to that holder's
 * `bind`. `bind` stores the item and then fills the card: name, heart state, cover and logo
 * images, status or ETA line, rating, distance, badges and promo icon. The click listeners are set
 * once in the holder's `init` and read the stored item when tapped, so a card must be bound before
 * its taps reach the two constructor lambdas.
 */
package app.holders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.card.dpToPx
import app.card.getColor
import app.card.setDebouncedClickListener
import app.card.setLocalizedSize
import app.card.setLocalizedSpacing
import app.card.setTextOrHide
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.isDelivery
import app.catalog.model.isOpenNow
import app.favorites.ExtraResourceIds
import app.listbinding.FavoriteCardBinding
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import dallato.DeliveryFeeInfo
import dallato.createBadgesInfo
import media.PromoType
import com.ixbevex.coreentity.entity.delivery.PreOrder

class FavouriteMerchantDelegate : AdapterDelegate<List<Any>> {
    private val uiLocalizator: DateFormatter
    private val onMerchantClickListener: (Merchant) -> Unit
    /**
     * Receives the merchant with the favourite flag it had at the last bind, which is the state
     * before the tap; this delegate does not flip the flag itself.
     */
    private val onHeartClickListener: (Merchant, Boolean) -> Unit

    constructor(
        uiLocalizator: DateFormatter,
        onMerchantClickListener: (Merchant) -> Unit,
        onHeartClickListener: (Merchant, Boolean) -> Unit
    ) : super() {
        this.uiLocalizator = uiLocalizator
        this.onMerchantClickListener = onMerchantClickListener
        this.onHeartClickListener = onHeartClickListener
    }

    override fun isForViewType(items: List<Any>, position: Int) : Boolean {
        return isMerchantItem(items, position)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        bindMerchantItems(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder {
        val binding = FavoriteCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MerchantViewHolder(binding)
    }

    /**
     * Matches by type only, so every `ItemMerchant` position in the list uses this delegate.
     */
    protected fun isMerchantItem(items: List<Any>, position: Int) : Boolean {
        return items[position] is ItemMerchant
    }

    protected fun bindMerchantItems(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because this delegate creates the holders for the positions it claims;
        // payloads are ignored, so every bind is a full rebind.
        val merchantViewHolder = holder as MerchantViewHolder
        merchantViewHolder.bind(items[position] as ItemMerchant)
    }

    private inner class MerchantViewHolder(private val binding: FavoriteCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, and a tap on the card before then does nothing.
         */
        private var item: ItemMerchant? = null
        /**
         * Holds only the badge views this holder added, so a rebind removes those and leaves other
         * children of the badge container in place.
         */
        private val badgeViews: MutableList<TextView> =
            ArrayList<TextView>()

        init {
            // Set once per holder; because the handlers read the item at tap time, a recycled
            // holder reports the merchant it currently shows.
            setDebouncedClickListener(this.itemView) { view ->
                onMerchantClick(view)
            }
            setDebouncedClickListener(binding.favoriteSelector) { view ->
                onHeartClick(view)
            }
        }

        private fun onMerchantClick(view: View) {
            val item = this.item
            if (item != null) {
                val merchant = item.getMerchant()
                if (merchant != null) {
                    onMerchantClickListener.invoke(merchant)
                }
            }
        }

        private fun onHeartClick(view: View) {
            val item = this.item
            if (item != null) {
                onHeartClickListener.invoke(item.getMerchant(), item.isFavorite())
            }
        }

        private fun bindSubtitle(deliveryFeeInfo: DeliveryFeeInfo?) {
            // Both views get the same text, and the promotion flag picks which one shows: a
            // promotion fee shows in the price view, any other fee shows in the subtitle, and null
            // hides both.
            binding.subtitleText.text = deliveryFeeInfo?.getText()
            binding.subtitleText.visibility =
                if (deliveryFeeInfo != null && !deliveryFeeInfo.isPromotion()) View.VISIBLE else View.GONE
            binding.priceText.text = deliveryFeeInfo?.getText()
            binding.priceText.visibility =
                if (deliveryFeeInfo != null && deliveryFeeInfo.isPromotion()) View.VISIBLE else View.GONE
        }

        private fun bindBadges(badges: List<CharSequence>) {
            // The badge list is kept as the tag to skip rebuilding identical badges
            if (binding.merchantBadges.tag == badges) {
                return
            }
            for (badgeView in badgeViews) {
                binding.merchantBadges.removeView(badgeView)
            }
            badgeViews.clear()
            binding.merchantBadges.tag = badges
            for (badge in badges) {
                val badgeView =
                    LayoutInflater.from(binding.root.context).inflate(
                        ExtraResourceIds.widget_delivery_badge,
                        binding.merchantBadges,
                        false
                    ) as TextView
                badgeView.text = badge
                badgeViews.add(badgeView)
                binding.merchantBadges.addView(badgeView)
            }
        }

        private fun bindSubscriptionText(subscriptionBadge: CharSequence?) {
            setTextOrHide(binding.merchantSubscriptionTextView, subscriptionBadge)
        }

        fun bind(newItem: ItemMerchant) {
            item = newItem
            val context = itemView.context
            // The open state, taken from the merchant and the item's time zone, drives the
            // grayscale cover and the status line below.
            val open = isOpenNow(newItem.getMerchant(), newItem.getTimeZone())
            // True only for `EXACT_TIME` mode; it allows the ETA line and hides the scheduled
            // label further down.
            val isPreOrder =
                newItem.getMerchant().getTimeSelectionOption() == DeliveryTimeMode.EXACT_TIME
            binding.dateText.setText(newItem.getMerchant().getName())
            binding.favoriteSelector.setChecked(newItem.isFavorite())
            binding.badgeImage.setClipToOutline(true)
            // Clears the previous logo before Glide loads the new one, so a recycled card does not
            // briefly show another merchant's logo.
            binding.badgeImage.setImageDrawable(null)
            // 6 dp converted to pixels for this screen's density, then passed with `uiLocalizator`
            // to the shape-builder extensions for the background behind the alsalor view.
            val maxCornerRadius = dpToPx(context, 6.0f)
            val tags = ShapeAppearanceModel()
                .toBuilder()
                .setLocalizedSpacing(uiLocalizator, 0, maxCornerRadius)
                .setLocalizedSize(uiLocalizator, 0, maxCornerRadius)
                .build()
            val drawable = MaterialShapeDrawable(tags)
            drawable.setTint(getColor(context, ColorIds.alsalor_background))
            binding.merchantAlsalorEnabledView.setBackground(drawable)
            binding.merchantAlsalorEnabledView.setVisibility(
                if (newItem.getMerchant().isShowAlsalor()) View.VISIBLE else View.GONE
            )
            var request: RequestBuilder<Drawable> = Glide.with(context)
                .load(newItem.getMerchant().getImageBackground())
            // A new request is built on each bind, so only closed merchants get the grayscale
            // transform, and a merchant that reopens loads in colour again.
            if (!open) {
                request = request.apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.GrayscaleTransformation()))
            }
            request.into(binding.thumbnail)
            Glide.with(context).load(newItem.getMerchant().getImageLogo())
                .apply(RequestOptions.C0())
                .into(binding.badgeImage)
            // Status line priority is closed text first, then the ETA range, then hidden; for
            // example, an open merchant in `EXACT_TIME` mode with an ETA of 20 to 35 minutes shows
            // the estimated-range string formatted with 20 and 35.
            if (!open) {
                binding.merchantClosedTextView.visibility = View.VISIBLE
                binding.merchantClosedTextView.text = itemView.context.getString(ResourceIds.closed)
            } else if (newItem.getMerchant().getEta() != null && isPreOrder) {
                binding.merchantClosedTextView.visibility = View.VISIBLE
                binding.merchantClosedTextView.text = itemView.context.getString(
                    ResourceIds.estimated_range,
                    uiLocalizator.formatInt(newItem.getMerchant().getEta()!!.getMinMinutes()),
                    uiLocalizator.formatInt(newItem.getMerchant().getEta()!!.getMaxMinutes())
                )
            } else {
                binding.merchantClosedTextView.visibility = View.GONE
            }
            val rating = newItem.getMerchant().getRating()
            if (rating != null) {
                // The text is set even when the rating is 0 or below, but then it stays hidden.
                val ratingValue = rating.toFloat()
                binding.merchantRatingTextView.visibility = if (ratingValue > 0) View.VISIBLE else View.GONE
                binding.merchantRatingTextView.text = uiLocalizator.formatFloat(ratingValue)
            } else {
                binding.merchantRatingTextView.visibility = View.GONE
            }
            if (newItem.getMerchant().getDistanceMeters() != null) {
                binding.merchantDistanceTextView.visibility = View.VISIBLE
                binding.merchantDistanceTextView.text = uiLocalizator.formatDoubleCompact(
                    newItem.getMerchant().getDistanceMeters()!!.toDouble()
                )
            } else {
                binding.merchantDistanceTextView.visibility = View.GONE
            }
            // Pre-order merchants hide the scheduled label and all other time modes show it.
            binding.merchantScheduledTextView.visibility = if (!isPreOrder) View.VISIBLE else View.GONE
            // One helper call builds all three badge outputs: subscription text, delivery fee info
            // and the promo badge list.
            val badges =
                createBadgesInfo(
                    newItem.getMerchant(),
                    newItem.isSubscriptionsActive(),
                    context,
                    uiLocalizator
                )
            bindSubscriptionText(badges.getSubscriptionBadgeText())
            bindSubtitle(badges.getDeliveryFeeInfo())
            bindBadges(badges.getDeliveryPromoBadges())
            // Compared by identity with the two known marks; any other value, including null,
            // hides the icon.
            val promotion = newItem.getMerchant().getPromotionMark()
            if (promotion === PromoType.PROMO) {
                binding.merchantPromoImageView.setImageResource(DrawableIds.ic_promo)
                binding.merchantPromoImageView.visibility = View.VISIBLE
            } else if (promotion === PromoType.DISCOUNT) {
                binding.merchantPromoImageView.setImageResource(DrawableIds.ic_discount)
                binding.merchantPromoImageView.visibility = View.VISIBLE
            } else {
                binding.merchantPromoImageView.visibility = View.GONE
            }
            // Non-delivery merchants hide the badge container, but `bindBadges` has already run,
            // so its contents stay current if the container is shown later.
            binding.merchantBadges.visibility =
                if (!isDelivery(newItem.getMerchant())) View.GONE else View.VISIBLE
        }
    }
}
