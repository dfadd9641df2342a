/*
 * Fills an order card header with a logo, a title and a type label with an icon. bind first sets
 * up the logo and then the title and badge. Both steps branch on toServiceKind, on the order kind,
 * and on whether the order is a surprise not created by the current user. In that surprise case
 * the merchant is replaced by a generic logo and title. Every title path ends in a non-null
 * string, falling back to an empty or default title when data is missing.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixbevex.coreui.databinding.ViewOrderHeaderBinding
import app.card.dpToPxInt
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import formatting.format
import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.order.OrderKind
import app.order5.isCreatedByUser
import app.order5.toServiceKind

class OrderHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class HeaderViewMode { SHORT, FULL }

    private val binding = ViewOrderHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Keeps the header at least 60dp tall even when the logo is hidden.
        minHeight = dpToPxInt(60)
    }

    fun bind(
        order: Order,
        currentUserId: String,
        mode: HeaderViewMode,
    ) {
        bindLogoSection(binding, order, currentUserId)
        bindTypeBadge(binding, order, mode, currentUserId)
    }

    private fun bindTypeBadge(
        binding: ViewOrderHeaderBinding,
        order: Order,
        mode: HeaderViewMode,
        currentUserId: String,
    ) {
        // The resolved title is passed through format() before display.
        binding.headerOrderTitle.text = resolveTitle(order, mode, currentUserId).format()

        // When no badge resolves, the label and icon keep whatever they showed before.
        resolveTypeBadge(order)?.let { (labelRes, iconRes) ->
            binding.headerOrderTypeTitle.text = getString(labelRes)
            binding.headerOrderTypeIcon.setImageResource(iconRes)
        }
    }

    private fun bindLogoSection(binding: ViewOrderHeaderBinding, order: Order, currentUserId: String) {
        // Orders that are not regular hide the logo, even when they are surprises.
        if (order.isRegularOrder) bindLogo(binding, order, currentUserId) else hideLogo(binding)
    }

    /**
     * orEmpty turns a missing value into an empty title, for example for a DRIVER order without
     * service items.
     */
    private fun resolveTitle(order: Order, mode: HeaderViewMode, currentUserId: String): String {
        return when (order.toServiceKind()) {
            OrderGroup.DRIVER    -> order.serviceItems?.firstOrNull()?.name
            OrderGroup.COURIER   -> resolveAddressText(order)
            OrderGroup.DELIVERY  -> resolveDeliveryTitle(order, mode, currentUserId)
        }.orEmpty()
    }

    private fun resolveTypeBadge(order: Order): Pair<Int, Int>? {
        return when (order.toServiceKind()) {
            OrderGroup.DRIVER   -> R.string.driver_order_label to R.drawable.driver_order_icon
            OrderGroup.COURIER  -> R.string.courier_order_label to R.drawable.courier_order_icon
            OrderGroup.DELIVERY -> R.string.delivery_order_label to R.drawable.delivery_order_icon
            else               -> null
        }
    }

    private fun resolveDeliveryTitle(order: Order, mode: HeaderViewMode, currentUserId: String): String {
        // True for the recipient of someone else's surprise order, which is why the merchant
        // details are kept from them.
        val isGiftedToOther = order.surprise && !order.isCreatedByUser(currentUserId)
        return when {
            // The FULL header names the sender by the creator's name; SHORT uses the generic
            // surprise title.
            mode == HeaderViewMode.FULL && isGiftedToOther -> getStringFormatted(R.string.surprise_order_from_title, order.creator.name)
            // SHORT mode reaches this branch for a gifted surprise, because the FULL case was
            // matched above.
            isGiftedToOther                            -> getString(R.string.surprise_order_title)
            else                                       -> resolveOrderTitle(order)
        }
    }

    private fun resolveOrderTitle(order: Order): String {
        // The pickup is checked before the catalog items. If the pickup exists but its place name
        // is null, the result is the default title and the product name is never used.
        val title = if (order.pickUp != null) {
            resolvePlaceName(order, order.pickUp!!)
        } else if (!order.catalogServiceItems.isNullOrEmpty()) {
            order.catalogServiceItems!!.first().product.name
        } else {
            null
        }
        return title ?: getString(R.string.default_order_title)
    }

    private fun bindLogo(binding: ViewOrderHeaderBinding, order: Order, currentUserId: String) {
        val logoUrl = order.pickUp?.merchant?.logoUrl
        // The surprise check comes first, so a surprise's merchant logo is never loaded, even when
        // a logo URL exists.
        when {
            order.surprise && !order.isCreatedByUser(currentUserId) ->
                showDefaultLogo(binding.headerOrderLogo)
            logoUrl != null ->
                loadLogo(binding.headerOrderLogo, logoUrl)
            else ->
                hideLogo(binding)
        }
    }

    private fun showDefaultLogo(view: ImageView) {
        view.setImageResource(R.drawable.surprise_order_logo)
        view.visibility = View.VISIBLE
    }

    private fun hideLogo(binding: ViewOrderHeaderBinding) {
        binding.headerOrderLogo.visibility = View.GONE
    }

    private fun loadLogo(view: ImageView, logoUrl: String) {
        view.setBackgroundResource(R.drawable.merchant_logo_background)
        // The loaded image is clipped to the outline of the background drawable set just above.
        view.clipToOutline = true
        view.isVisible = true

        // into(view) replaces any earlier Glide request on the same view, so a rebind does not
        // show a stale logo.
        Glide.with(view)
            .load(logoUrl)
            .apply(RequestOptions.centerCropTransform())
            .into(view)
    }

    private fun resolvePlaceName(order: Order, place: OrderPlace): String? {
        return when (place.kind) {
            // USER_ID and ME both show the courier label, not a place name.
            PlaceKind.USER_ID        -> getString(R.string.courier_order_label)
            PlaceKind.POS_ID         -> place.merchantPos?.name
            PlaceKind.CUSTOM_MERCHANT -> resolveMerchantName(place)
            PlaceKind.MERCHANT_ID    -> resolveMerchantNameFromPlace(order, place)
            PlaceKind.ME             -> getString(R.string.courier_order_label)
        }
    }

    /**
     * The custom merchant's name is preferred, with the address place name as the fallback.
     */
    private fun resolveMerchantName(place: OrderPlace): String? =
        place.customMerchant?.name ?: place.address?.placeName

    /**
     * Only M2P_REGULAR orders use the merchant's name. Other kinds return null, which leads to the
     * default title.
     */
    private fun resolveMerchantNameFromPlace(order: Order, place: OrderPlace): String? =
        if (order.kind == OrderKind.M2P_REGULAR) place.merchant?.name else null

    private fun resolveAddressText(order: Order): String? =
        when (order.kind) {
            // COURIER_MERCHANT orders use the pickup place name. Other kinds join the custom item
            // names with joinToString's default ", " separator, and a null list becomes an empty
            // title through orEmpty.
            OrderKind.COURIER_MERCHANT -> order.pickUp?.address?.placeName
            else                       -> order.customItems?.joinToString { it.name.format() }
        }
}
