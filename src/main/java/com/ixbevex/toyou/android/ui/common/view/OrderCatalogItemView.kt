/*
 * Displays one catalog line of an order in a fixed inflated layout: title, quantity, options
 * summary, note, total price and an optional image. Callers set the click listeners and then call
 * inflateCatalogItem, which derives the count, price and options text and passes them to
 * fillWithData to write into the child views. Each section is shown or hidden again on every fill,
 * while the title color and one image constraint are only ever set, never cleared. setEnabledMode
 * recolors the title and price apart from any fill.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.order.orderitems.CatalogItem
import com.ixbevex.toyou.android.model.client.order.orderitems.OptionValue
import com.ixbevex.toyou.android.model.client.order.orderitems.ProductOptions
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.AndroidUtils.setOnClick
import com.ixbevex.toyou.android.utils.NumberUtils
import com.ixbevex.toyou.android.utils.loadRoundedImageTo
import java.math.BigDecimal

class OrderCatalogItemView : ConstraintLayout {

    /**
     * These are only stored here; fillWithData binds them to the image and to the whole view, so
     * they must be set before inflateCatalogItem. A null listener leaves any earlier binding in
     * place.
     */
    private var orderImagesClickListener: ((Product) -> Unit)? = null
    private var orderItemClickListener: ((Product) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_order_catalog_item_old, this)
        // Converts 12 dp to pixels for the screen density and applies it at the top and bottom
        // only, with zero start and end padding.
        val paddingVert = context.dpToPx(12f).toInt()
        setPaddingRelative(0, paddingVert, 0, paddingVert)
    }

    fun setOnItemClickListener(listener: ((product: Product) -> Unit)?) {
        orderItemClickListener = listener
    }

    fun setOnImagesClickListener(listener: ((product: Product) -> Unit)?) {
        orderImagesClickListener = listener
    }

    /**
     * This is the entry point for showing an item. A present quantity is formatted with the
     * locale's RTL flag, and a missing one becomes null, which clears the count text. The price
     * comes from the item's calculateFullPrice and the options text from optionsTitle.
     */
    fun inflateCatalogItem(
        item: CatalogItem,
        uiLocalizator: UiLocalizator,
        localeManager: LocaleManager,
        hidePrices: Boolean = false
    ) {
        with(item) {
            fillWithData(
                product = product,
                count = quantity?.let { NumberUtils.formatNumberWithRtl(it, localeManager.isRtl) },
                note = note,
                hidePrices = hidePrices,
                fullPrice = calculateFullPrice(),
                optionsInfo = optionsTitle(this, context, uiLocalizator),
                uiLocalizator = uiLocalizator
            )
        }
    }

    private fun fillWithData(
        product: Product,
        count: String?,
        note: String? = null,
        hidePrices: Boolean,
        fullPrice: BigDecimal = BigDecimal.ZERO,
        optionsInfo: CharSequence? = null,
        uiLocalizator: UiLocalizator
    ) {
        with(product) {
            findViewById<TextView>(R.id.deliverItemTitle).text = name

            // Only this branch sets the title color, and this method never resets it when a later
            // fill shows prices.
            if (hidePrices) {
                findViewById<TextView>(R.id.deliverItemTitle)
                    .setTextColor(
                        AndroidUtils.getCompatColor(
                            context,
                            com.ixbevex.android.apps.toyou.R.color.mine_shaft
                        )
                    )
            }

            findViewById<TextView>(R.id.catalogInfoItemsCount).text = count

            // optionsTitle already returns null for missing or empty options; the empty check also
            // covers an empty result.
            val hasOptions = optionsInfo != null && optionsInfo.isNotEmpty()

            if (hasOptions) {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogInfoItem), true)
                findViewById<TextView>(R.id.catalogInfoItem).text = optionsInfo
            } else {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogInfoItem), false)
            }

            // A note made only of spaces is not empty, so it is still shown, wrapped by the
            // orders_note_with_value string.
            if (!note.isNullOrEmpty()) {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogItemNote), true)
                findViewById<TextView>(R.id.catalogItemNote).text =
                    context.getString(
                        com.ixbevex.android.apps.toyou.R.string.orders_note_with_value,
                        note
                    )
            } else {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogItemNote), false)
            }

            // BigDecimal equality also compares scale, so compareTo is used and a zero with another
            // scale such as 0.00 also hides the price.
            if (hidePrices || fullPrice.compareTo(BigDecimal.ZERO) == 0) {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogInfoItemPrice), false)
            } else {
                AndroidUtils.setVisible(findViewById<TextView>(R.id.catalogInfoItemPrice), true)
                findViewById<TextView>(R.id.catalogInfoItemPrice).text = uiLocalizator
                    .formatPrice(fullPrice)
            }

            // The image and the spacer view are shown or hidden together, depending only on
            // whether the product has media items.
            val hasImage = mediaItems.isNotEmpty()

            if (hasImage) {
                AndroidUtils.setVisible(findViewById<ImageView>(R.id.catalogInfoItemImage), true)
                AndroidUtils.setVisible(findViewById<View>(R.id.catalogImageSpaceView), true)
                loadRoundedImageTo(context, findViewById<ImageView>(R.id.catalogInfoItemImage))
            } else {
                AndroidUtils.setVisible(findViewById<ImageView>(R.id.catalogInfoItemImage), false)
                AndroidUtils.setVisible(findViewById<View>(R.id.catalogImageSpaceView), false)
            }
            // With prices hidden and an image shown, the title's bottom is tied to the image's
            // bottom. Cloning the current constraints first keeps all other constraints as they
            // are. No later fill in this method removes this link.
            if (hidePrices && hasImage) {
                val set = ConstraintSet()
                set.clone(this@OrderCatalogItemView)

                set.connect(
                    com.ixbevex.android.apps.toyou.R.id.deliverItemTitle,
                    ConstraintSet.BOTTOM,
                    com.ixbevex.android.apps.toyou.R.id.catalogInfoItemImage,
                    ConstraintSet.BOTTOM
                )
                set.applyTo(this@OrderCatalogItemView)
            }

            // Inside with(product), this refers to the product, so both listeners receive the
            // product currently shown.
            orderImagesClickListener?.let { listener ->
                findViewById<ImageView>(R.id.catalogInfoItemImage)
                    .setOnClick { listener.invoke(this) }
            }

            orderItemClickListener?.let { listener ->
                setOnClick { listener.invoke(this) }
            }
        }
    }

    /**
     * The price always goes back to the dark color, while only the title switches to cerulean when
     * enabled. This overwrites any title color that fillWithData set for hidden prices.
     */
    fun setEnabledMode(enabled: Boolean) {
        val enabledColorList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.ixbevex.chat.coreui.R.color.cerulean)
        )
        val blackColorList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.ixbevex.android.apps.toyou.R.color.mine_shaft)
        )

        findViewById<TextView>(R.id.catalogInfoItemPrice).setTextColor(blackColorList)
        findViewById<TextView>(R.id.deliverItemTitle)
            .setTextColor(if (enabled) enabledColorList else blackColorList)
    }

    /**
     * Builds a colored options summary, or returns null when the item has no options. For groups
     * [[Cheese quantity 2, Ham], [Large]] it gives the gray prefix, then " Cheese" in black and a
     * gray " <multiplier> 2", separator, " Ham", separator, " Large". The same separator is used
     * within and between groups, and a group with no values still adds one.
     */
    private fun optionsTitle(
        catalogItem: CatalogItem,
        context: Context,
        uiLocalizator: UiLocalizator
    ): CharSequence? {
        val productOptions: List<ProductOptions> = catalogItem.productOptions
            ?: return null
        if (productOptions.isEmpty()) return null

        val groupsSeparator =
            context.getString(com.ixbevex.android.apps.toyou.R.string.order_product_options_list_separator)
        val countMultiplier =
            context.getString(com.ixbevex.android.apps.toyou.R.string.common_product_count_multiplier)
        val blackColor = AndroidUtils.getCompatColor(context, com.ixbevex.android.apps.toyou.R.color.mine_shaft)
        val grayColor = AndroidUtils.getCompatColor(context, com.ixbevex.chat.ui.R.color.shuttle)
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.apply {
            // length is 0 here, so the prefix span starts at the beginning of the text.
            var startIndex = length
            val optionPrefixColor = ForegroundColorSpan(grayColor)
            append(context.getString(com.ixbevex.android.apps.toyou.R.string.order_product_options_list_prefix_android))
            // The exclusive end keeps text appended later out of the gray span.
            setSpan(optionPrefixColor, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            productOptions.forEachIndexed { index, productOption ->
                productOption.values.forEachIndexed { valueIndex: Int, value: OptionValue ->
                    val nameColor = ForegroundColorSpan(blackColor)
                    append(" ")
                    // Only quantities above 1 get an explicit black name and the gray multiplier.
                    // A quantity of 1 or less gets a plain name in the view's default color.
                    if (value.quantity > 1) {
                        startIndex = stringBuilder.length
                        append(uiLocalizator.formatStable(value.name))
                        setSpan(nameColor, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        startIndex = stringBuilder.length
                        val multiplierColor = ForegroundColorSpan(grayColor)
                        append(
                            " " + countMultiplier + " " +
                                    uiLocalizator.formatNumber(value.quantity)
                        )
                        setSpan(multiplierColor, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append(uiLocalizator.formatStable(value.name))
                    }
                    // A separator follows every value except the last of its group, and every
                    // group except the last.
                    if (valueIndex != productOption.values.lastIndex) {
                        append(groupsSeparator)
                    }
                }
                if (index != productOptions.lastIndex) {
                    append(groupsSeparator)
                }
            }
        }
        return uiLocalizator.formatStable(stringBuilder)
    }

}
