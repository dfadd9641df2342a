/*
 * Renders product entries of a mixed RecyclerView list as cards and sends taps back through the
 * caller's lambdas. The delegate claims positions holding a ProductItem and inflates one card per
 * holder. A bind stores the item's product in the holder, then fills the text, image, price,
 * availability and promotion views in that order. Click listeners are attached once when the
 * holder is created and read the holder's current product at tap time, so a recycled card reports
 * the item it last showed. Most views are set again on every bind, because a recycled card keeps
 * whatever the previous item left on it.
 */
package com.ixbevex.coreui.delegates

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.core.model.utils.extensions.priceInfo
import com.ixbevex.core.model.utils.extensions.isCustomizable
import media.ProductAvailability as AvailabilityStatus
import com.ixbevex.coreentity.entity.Product
import media.PromoType as PromotionMark
import media.PromoCodeType as PromotionType
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ItemProductBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getPositionInWindow
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.PromotionsView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * The callbacks get the bound product, or for add-to-cart also the card image's current drawable
 * and its window position, or for promo copying only the copied code string.
 */
class ProductAdapterDelegate(
    private val uiLocalizator: UiLocalizator,
    private val onProductClickListener: (Product) -> Unit,
    private val onFavoriteClickListener: (Product) -> Unit,
    private val onAddToCartClickListener: (Product, Drawable?, Rect) -> Unit,
    private val onPromoCopiedClickListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemProductBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Only ProductItem entries are claimed here; items of any other type in the same list are left
     * to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ProductItem
    }

    /**
     * Payloads are ignored, so a partial-change bind still redoes the whole card.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as ProductItem)
    }

    inner class ViewHolder(private val viewBinding: ItemProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        private val res = viewBinding.root.resources

        /**
         * Must be assigned by bind before any listener fires, since all click lambdas set up in
         * init read this property when tapped.
         */
        lateinit var product: Product

        init {
            // The card itself uses the extension's default throttle, while the favorite toggle
            // passes an explicit 200 ms interval.
            viewBinding.root.setThrottledClickListener { onProductClickListener(product) }
            viewBinding.favoriteToggleButton.setThrottledClickListener(200L) { onFavoriteClickListener(product) }
            // The price label is the add-to-cart control and uses a plain listener; it can only
            // fire when setPrice has left it enabled.
            viewBinding.priceTextView.setOnClickListener {
                // Drawable and position are read at tap time, so they describe the image currently
                // loaded in this card.
                onAddToCartClickListener(
                    product,
                    viewBinding.imageImageView.drawable,
                    viewBinding.imageImageView.getPositionInWindow()
                )
            }
            viewBinding.promotionsView.setOnPromoCodeCopiedListener(object : PromotionsView.PromoCodeCopiedListener {
                override fun onPromoCodeCopied(promoCode: String) {
                    onPromoCopiedClickListener(promoCode)
                }
            })

            // The strike-through flag is OR'ed into the existing paint flags once here, and bind
            // never clears it.
            viewBinding.oldPriceTextView.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        fun bind(productItem: ProductItem) {
            product = productItem.product

            viewBinding.nameTextView.text = product.name
            viewBinding.descriptionTextView.text = product.description

            viewBinding.favoriteToggleButton.isChecked = productItem.isFavorite

            setImage()
            setPrice()
            setUnavailable()
            setPromotions()
        }

        /**
         * Only the first media item is used, and its thumbnail is preferred over the full url when
         * both exist.
         */
        private fun setImage() {
            viewBinding.imageImageView.apply {
                val media = product.mediaItems?.firstOrNull()
                // INVISIBLE instead of GONE keeps the image's space, so cards without media keep
                // the same layout.
                visibility = if (media == null) View.INVISIBLE else View.VISIBLE
                // Clearing the old drawable first stops a recycled card from showing the previous
                // product's picture while the new load runs.
                setImageDrawable(null)

                if (media != null) {
                    // Glide is tied to itemView and targets this ImageView, center-cropping the
                    // picture and rounding its corners by 4 dp converted to pixels.
                    Glide
                        .with(itemView)
                        .load(media.thumbnail ?: media.url)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(context.dpToPx(4))
                        )
                        .into(this)
                }
            }
        }

        /**
         * Example: with oldPrice null the old-price view is GONE and the price uses selector_price
         * with bkg_product_price; with an old price both switch to their discounted variants.
         */
        private fun setPrice() {
            product.priceInfo.apply {
                viewBinding.oldPriceTextView.apply {
                    visibility = if (oldPrice != null) View.VISIBLE else View.GONE
                    text = oldPrice?.let { uiLocalizator.formatPrice(it) }
                }
                viewBinding.priceTextView.apply {
                    // Every status other than AVAILABLE disables the price, so add-to-cart cannot
                    // be tapped.
                    isEnabled = product.availabilityStatus == AvailabilityStatus.AVAILABLE
                    setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            if (oldPrice == null) R.color.selector_price else R.color.selector_price_discounted
                        )
                    )
                    setBackgroundResource(
                        if (oldPrice == null) R.drawable.bkg_product_price else R.drawable.bkg_product_price_discounted
                    )
                    // Customizable products show a fixed label in place of a formatted price.
                    text = if (product.isCustomizable) {
                        res.getString(R.string.shopping_products_customize)
                    } else {
                        uiLocalizator.formatPrice(price)
                    }
                }
            }
        }

        /**
         * Only REMOVED products get the gray overlay, even though other statuses also show the
         * unavailable row.
         */
        private fun setUnavailable() {
            viewBinding.grayView.isVisible = product.availabilityStatus == AvailabilityStatus.REMOVED

            val text: String?
            val drawableRes: Int
            val unavailableTextViewVisible: Boolean
            val alpha: Float
            // Each branch has to assign all four vals before they are applied below.
            when (product.availabilityStatus) {
                AvailabilityStatus.REMOVED -> {
                    unavailableTextViewVisible = true
                    text = itemView.resources.getString(R.string.shopping_products_unavailable)
                    drawableRes = 0
                    alpha = 1.0f
                }
                AvailabilityStatus.TEMPORARY_UNAVAILABLE -> {
                    unavailableTextViewVisible = true
                    // With a null availableSince the row stays visible but shows no text.
                    text = product.availableSince?.let {
                        res.getString(
                            R.string.cart_item_temporary_unavailable_till,
                            uiLocalizator.formatDay(it)
                        )
                    }
                    drawableRes = 0
                    // This status is the only one that dims the unavailable row, to 0.4 alpha.
                    alpha = 0.4f
                }
                AvailabilityStatus.SCHEDULED_AVAILABILITY -> {
                    unavailableTextViewVisible = true
                    text = res.getString(R.string.shopping_products_available_by_schedule)
                    drawableRes = R.drawable.ic_clock_small
                    alpha = 1.0f
                }
                // Only AVAILABLE hides the row; any other status not listed above shows it empty.
                AvailabilityStatus.AVAILABLE -> {
                    unavailableTextViewVisible = false
                    text = null
                    drawableRes = 0
                    alpha = 1.0f
                }
                else -> {
                    unavailableTextViewVisible = true
                    text = null
                    drawableRes = 0
                    alpha = 1.0f
                }
            }
            viewBinding.unavailableConstraintHelper.isVisible = unavailableTextViewVisible
            viewBinding.unavailableTextView.apply {
                // A drawable id of 0 removes any clock icon left from an earlier scheduled
                // product.
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
                setText(text)
                this.alpha = alpha
            }
        }

        /**
         * PROMO and DISCOUNT each get their own ribbon text and color; any other mark hides the
         * ribbon.
         */
        private fun setPromotions() {
            val promotionRibbonText: String?
            val promotionRibbonColor: Int?
            val promotionRibbonVisible: Boolean
            when (product.promotionMark) {
                PromotionMark.PROMO -> {
                    promotionRibbonVisible = true
                    promotionRibbonText = res.getString(R.string.shopping_promo_ribbon_text)
                    promotionRibbonColor = R.color.cerulean
                }
                PromotionMark.DISCOUNT -> {
                    promotionRibbonVisible = true
                    promotionRibbonText = res.getString(R.string.shopping_discount_ribbon_text)
                    promotionRibbonColor = R.color.amaranth
                }
                else -> {
                    promotionRibbonVisible = false
                    promotionRibbonText = null
                    promotionRibbonColor = null
                }
            }
            viewBinding.ribbonTextView.apply {
                isVisible = promotionRibbonVisible
                text = promotionRibbonText
                // The background is only changed when the ribbon is shown; a hidden ribbon keeps
                // its old color.
                if (promotionRibbonColor != null) {
                    setBackgroundColor(context.getCompatColor(promotionRibbonColor))
                }
                // The ribbon sits on the leading top corner, so mirror its angle for RTL layouts
                rotation = if (uiLocalizator.isRtl()) -45f else 45f
                // The cast needs the ribbon to sit in a ConstraintLayout; its circle angle is
                // mirrored as well, 45 degrees becoming 360 - 45 = 315 in RTL.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    circleAngle = if (uiLocalizator.isRtl()) 315f else 45f
                }
            }

            // Entries of type DELIVERY are filtered out, so this list holds every merchant
            // promotion except delivery ones. A null list from the product becomes empty and hides
            // the block.
            val nonDeliveryPromotions = product.merchantPromotions
                ?.filter { it.type != PromotionType.DELIVERY }
                .orEmpty()
            viewBinding.promotionsConstraintHelper.isVisible = nonDeliveryPromotions.isNotEmpty()
            // The filtered list is passed even when empty, so the view never keeps entries from an
            // earlier product.
            viewBinding.promotionsView.setDeliveryPromotions(nonDeliveryPromotions)
        }
    }
}
