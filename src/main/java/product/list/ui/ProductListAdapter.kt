/*
 * Renders ProductItem entries of a mixed list as listing cards, as one AdapterDelegate:
 * isForViewType claims positions that hold a ProductItem, onCreateViewHolder inflates a card, and
 * onBindViewHolder casts the holder and binds the item. Each holder attaches its click listeners
 * once, in init, and they read the lateinit product that bind sets. bind fills the text and
 * favourite state, then hands off to the image, price, availability and promotion helpers. These
 * reset visibility and content on each bind so a recycled holder shows only the current product.
 * Clicks go to the four constructor callbacks with the bound Product.
 */
package product.list.ui

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.card.dpToPx
import app.card.getColor
import app.card.getLocationInWindowRect
import app.card.setDebouncedClickListener
import app.di.providers.AdapterDelegate
import app.pricing.CartEntryFactory
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.DateFormatter
import app.ui.binding9.ListingCardBinding
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreui.views.PromotionsView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import media.ProductAvailability
import media.PromoCodeType
import media.PromoType
import app.resources.ColorIds

typealias ProductClickListener = (Product) -> Unit

typealias FavoriteClickListener = (Product) -> Unit

typealias PriceClickListener = (Product, Drawable?, Rect) -> Unit

typealias PromoCopiedClickListener = (String) -> Unit

class ProductListAdapter(
  private val uiLocalizator: DateFormatter,
  private val onProductClickListener: ProductClickListener,
  private val onFavoriteClickListener: FavoriteClickListener,
  private val onPriceClickListener: PriceClickListener,
  private val onPromoCopiedClickListener: PromoCopiedClickListener,
) : AdapterDelegate() {

  /**
   * True only when the element at position is a ProductItem; a position outside items throws.
   */
  override fun isForViewType(items: List<Any?>, position: Int) =
    isProductItem(items, position)

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ProductViewHolder(ListingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  /**
   * payloads are passed on but never read, so a partial rebind still performs a full bind.
   */
  override fun onBindViewHolder(
    items: List<Any?>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any?>,
  ) =
    bindProductItem(items, position, holder, payloads)

  protected fun isProductItem(items: List<Any?>, position: Int): Boolean {
    return items[position] is ProductItem
  }

  /**
   * Both casts are unchecked and rely on isForViewType having routed this position here; any other
   * item would throw ClassCastException.
   */
  protected fun bindProductItem(
    items: List<Any?>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any?>,
  ) {
    (holder as ProductViewHolder).bind(items[position] as ProductItem)
  }

  /**
   * Inner, so it can reach the adapter's callbacks and uiLocalizator.
   */
  private inner class ProductViewHolder(private val binding: ListingCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in bind and read by the init listeners, so a click before the first bind would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var product: Product

    private val resources = binding.root.resources

    /**
     * Listeners read product at click time, so after recycling they report whichever item is
     * currently bound.
     */
    init {
      binding.root.setDebouncedClickListener { v ->
        onProductClickListener(product)
      }
      // The favourite toggle uses a 200 ms debounce, while the root click uses the helper's
      // default.
      binding.favoriteSelector.setDebouncedClickListener(debounceTimeMs = 200) { v ->
        onFavoriteClickListener(product)
      }
      // A plain listener with no debounce; it passes the image's current drawable and its bounds
      // in window coordinates.
      binding.ratingText.setOnClickListener { v ->
        val badge = binding.imageImageView
        onPriceClickListener(product, badge.drawable, badge.getLocationInWindowRect())
      }
      binding.promotions.setOnPromoCodeCopiedListener(
        object : PromotionsView.PromoCodeCopiedListener {
          override fun onPromoCodeCopied(promoCode: String) {
            onPromoCopiedClickListener(promoCode)
          }
        }
      )
      // The old price is shown struck through.
      binding.subtitleText.paintFlags = binding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun bind(productItem: ProductItem) {
      product = productItem.product
      binding.priceText.text = product.name
      binding.title.text = product.description
      binding.favoriteSelector.isChecked = productItem.isFavorite
      // Hidden for digital products, whatever isFavorite says.
      binding.favoriteSelector.isVisible = !product.isDigital
      bindImage()
      bindPrice()
      bindAvailability()
      bindPromotions()
    }

    private fun bindImage() {
      // Only the first media item is shown; a null list and an empty list both give null.
      val firstImage = product.mediaItems?.firstOrNull()
      val badge = binding.imageImageView
      // INVISIBLE keeps the image's layout space, so cards without an image keep the same size.
      badge.isInvisible = firstImage == null
      // Clearing first stops a recycled holder from showing the previous product's image while
      // Glide loads, or when there is no image at all.
      badge.setImageDrawable(null)
      if (firstImage != null) {
        Glide.with(itemView)
          .load(firstImage.displayUrl)
          .transform(
            CenterCrop(),
            RoundedCorners(dpToPx(badge.context, 4f).toInt())
          )
          .into(badge)
      }
    }

    private fun bindPrice() {
      // A non-null oldPrice marks a discount and drives visibility, colour and background below.
      val price = CartEntryFactory.getPrice(product)
      binding.subtitleText.apply {
        isVisible = price.oldPrice != null
        text = price.oldPrice?.let(uiLocalizator::formatAmount)
      }
      binding.ratingText.apply {
        // Only the enabled state follows availability; the click listener stays attached.
        isEnabled = product.isAvailable
        setTextColor(
          ContextCompat.getColor(
            context,
            if (price.oldPrice == null) ColorIds.regularPriceText else ColorIds.discountedPriceText
          )
        )
        setBackgroundResource(
          if (price.oldPrice == null) DrawableIds.priceBackground else DrawableIds.discountedPriceBackground
        )
        // A hidden price replaces just the text; colour and background still follow oldPrice.
        text = if (CartEntryFactory.isPriceHidden(product)) {
          resources.getString(StringIds.hiddenPriceText)
        } else {
          uiLocalizator.formatAmount(price.price)
        }
      }
    }

    private fun bindPromotions() {
      val mark: String?
      val markColor: Int?
      val hasPromotion: Boolean
      // Only PROMO and DISCOUNT show the corner mark. Any other value hides it and leaves its
      // background colour as it was.
      when (product.promotionMark) {
        PromoType.PROMO -> {
          mark = resources.getString(StringIds.promoMark)
          markColor = AttrIds.promoMarkColor
          hasPromotion = true
        }

        PromoType.DISCOUNT -> {
          mark = resources.getString(StringIds.discountMark)
          markColor = AttrIds.discountMarkColor
          hasPromotion = true
        }

        else -> {
          mark = null
          markColor = null
          hasPromotion = false
        }
      }
      binding.footerText.apply {
        isVisible = hasPromotion
        text = mark
        // markColor holds an attribute id, resolved to a colour through getColor(context, color).
        markColor?.let { color ->
          setBackgroundColor(getColor(context, color))
        }
        // uiLocalizator.isEnabled serves as the right-to-left flag: when it is true, the label
        // rotates -45° at circle angle 315°, which mirrors the 45°/45° used otherwise.
        val isRtl = uiLocalizator.isEnabled
        rotation = if (isRtl) -45f else 45f
        updateLayoutParams<ConstraintLayout.LayoutParams> {
          circleAngle = if (isRtl) 315f else 45f
        }
      }

      // Delivery-type codes are dropped and a null list becomes empty, which hides the promotions
      // group.
      val merchantPromotions = product.merchantPromotions
        ?.filter { it.type != PromoCodeType.DELIVERY }
        .orEmpty()
      binding.promotionsConstraintHelper.isVisible = merchantPromotions.isNotEmpty()
      // Called even with an empty list, so the view always gets the current product's list.
      binding.promotions.setDeliveryPromotions(merchantPromotions)
    }

    private fun bindAvailability() {
      // The grey overlay appears only for REMOVED.
      val isRemoved = product.availabilityStatus == ProductAvailability.REMOVED
      binding.grayView.isVisible = isRemoved
      val hasInfo: Boolean
      @DrawableRes val infoDrawable: Int
      val infoText: String?
      val infoAlpha: Float
      when (product.availabilityStatus) {
        ProductAvailability.AVAILABLE -> {
          hasInfo = false
          // 0 means no start drawable for setCompoundDrawablesRelativeWithIntrinsicBounds.
          infoDrawable = 0
          infoText = null
          infoAlpha = 1f
        }

        ProductAvailability.SCHEDULED_AVAILABILITY -> {
          hasInfo = true
          infoDrawable = DrawableIds.scheduledAvailabilityIcon
          infoText = resources.getString(StringIds.scheduledAvailability)
          infoAlpha = 1f
        }

        ProductAvailability.TEMPORARY_UNAVAILABLE -> {
          hasInfo = true
          infoDrawable = 0
          // When availableSince is null the text is null, but the info group is still shown,
          // because hasInfo is true.
          infoText =
            product.availableSince?.let {
              resources.getString(StringIds.availableSince, uiLocalizator.formatInstantOptional(it))
            }
          // Text drawn at 40% opacity for temporarily unavailable products.
          infoAlpha = .4f
        }

        ProductAvailability.REMOVED -> {
          hasInfo = true
          infoDrawable = 0
          // itemView.resources is the same Resources as the resources field, since binding.root is
          // itemView.
          infoText = itemView.resources.getString(StringIds.productRemoved)
          infoAlpha = 1f
        }
      }
      binding.unavailableConstraintHelper.isVisible = hasInfo
      binding.unavailableText.apply {
        // A relative (start-side) drawable keeps the icon before the text in both layout
        // directions.
        setCompoundDrawablesRelativeWithIntrinsicBounds(infoDrawable, 0, 0, 0)
        text = infoText
        alpha = infoAlpha
      }
    }
  }
}
