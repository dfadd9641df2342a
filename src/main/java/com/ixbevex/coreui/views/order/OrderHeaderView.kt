package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import app.analytics.events.OrderEvent
import analytics.trackOrderNumberCopied
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.binding9.IconPairBinding
import app.card.copyToClipboard
import app.card.dpToPxInt
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import formatting.format
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import app.order5.OrderKind
import app.order5.OrderPlaceType
import orders.OrderType
import orders.isCreatedByUser
import orders.toServiceKind
import analytics5.AnalyticsManager

class OrderHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class HeaderMode { SHORT, FULL }

    private val binding = IconPairBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Keeps the header at least 60dp tall even when the logo and order number are hidden.
        minHeight = dpToPxInt(60)
    }

    fun bindOrder(
        order: Order,
        currentUserId: String,
        mode: HeaderMode,
        eventSource: OrderEvent,
        notificationManager: OfflineSyncSession,
    ) {
        bindLogoSection(binding, order, currentUserId)
        bindTypeBadge(binding, order, mode, currentUserId)

        // The masked order number is passed as is; null hides both the number and its copy icon.
        bindOrderNumber(binding, order.maskedOrderNumber, notificationManager, eventSource)
    }

    private fun bindTypeBadge(
        binding: IconPairBinding,
        order: Order,
        mode: HeaderMode,
        currentUserId: String,
    ) {
        binding.textTwo.text = resolveTitle(order, mode, currentUserId).format()

        // A null badge leaves the badge text and icon with whatever they held before, so stale
        // values can remain on a reused view.
        resolveTypeBadge(order)?.let { (labelRes, iconRes) ->
            binding.textThree.text = getString(labelRes)
            binding.iconThree.setImageResource(iconRes)
        }
    }

    private fun bindLogoSection(binding: IconPairBinding, order: Order, currentUserId: String) {
        // Only regular orders show a logo; every other order has it hidden.
        if (order.isRegularOrder) bindLogo(binding, order, currentUserId) else hideLogo(binding)
    }

    private fun resolveTitle(order: Order, mode: HeaderMode, currentUserId: String): String {
        // The when is used as an expression and each branch may yield null; orEmpty turns a
        // missing title into an empty string.
        return when (order.toServiceKind()) {
            OrderKind.DRIVER    -> order.serviceItems?.firstOrNull()?.name
            OrderKind.COURIER   -> resolveAddressText(order)
            OrderKind.DELIVERY  -> resolveDeliveryTitle(order, mode, currentUserId)
        }.orEmpty()
    }

    private fun resolveTypeBadge(order: Order): Pair<Int, Int>? {
        return when (order.toServiceKind()) {
            OrderKind.DRIVER   -> R.string.driver_order_label to R.drawable.driver_order_icon
            OrderKind.COURIER  -> R.string.courier_order_label to R.drawable.courier_order_icon
            OrderKind.DELIVERY -> R.string.delivery_order_label to R.drawable.delivery_order_icon
            else               -> null
        }
    }

    private fun resolveDeliveryTitle(order: Order, mode: HeaderMode, currentUserId: String): String {
        // An order counts as gifted to someone else when it is a surprise and the current user did
        // not create it; the recipient then sees surprise wording instead of the merchant or
        // product name.
        val isGiftedToOther = order.isSurprise && !order.isCreatedByUser(currentUserId)
        return when {
            // The FULL header names the sender using the creator id; SHORT uses the generic
            // surprise title.
            mode == HeaderMode.FULL && isGiftedToOther -> getStringFormatted(R.string.surprise_order_from_title, order.creator.id)
            isGiftedToOther                            -> getString(R.string.surprise_order_title)
            else                                       -> resolveOrderTitle(order)
        }
    }

    private fun resolveOrderTitle(order: Order): String {
        // The pickup place takes priority over the first catalog service item; when neither gives
        // a name, the default title is used.
        val title = if (order.pickUp != null) {
            resolvePlaceName(order, order.pickUp!!)
        } else if (!order.catalogServiceItems.isNullOrEmpty()) {
            order.catalogServiceItems!!.first().product.name
        } else {
            null
        }
        return title ?: getString(R.string.default_order_title)
    }

    private fun bindLogo(binding: IconPairBinding, order: Order, currentUserId: String) {
        val logoUrl = order.pickUp?.merchant?.logoUrl
        when {
            // A gifted surprise always shows the default surprise logo, even when the merchant has
            // a logo URL, so the merchant is not revealed to the recipient.
            order.isSurprise && !order.isCreatedByUser(currentUserId) ->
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

    private fun hideLogo(binding: IconPairBinding) {
        binding.headerOrderLogo.visibility = View.GONE
    }

    private fun loadLogo(view: ImageView, logoUrl: String) {
        // The background and outline clipping are set before the image loads so the logo is drawn
        // inside the background shape.
        view.setBackgroundResource(R.drawable.merchant_logo_background)
        view.clipToOutline = true
        view.isVisible = true

        Glide.with(view)
            .load(logoUrl)
            .apply(RequestOptions.C0())
            .into(view)
    }

    private fun bindOrderNumber(
        binding: IconPairBinding,
        orderNumber: String?,
        notificationManager: OfflineSyncSession,
        eventSource: OrderEvent,
    ) {
        // Number and copy icon are shown or hidden together, so the copy action only exists when
        // there is a number to copy.
        if (orderNumber == null) {
            binding.headerOrderNumber.isGone = true
            binding.headerOrderNumberCopyIcon.isGone = true
        } else {
            binding.headerOrderNumber.apply { isVisible = true; text = orderNumber }
            binding.headerOrderNumberCopyIcon.apply { isVisible = true; setOnClickListener { copyOrderNumber(eventSource, this, orderNumber, notificationManager, it) } }
        }
    }

    private fun copyOrderNumber(
        eventSource: OrderEvent,
        view: ImageView,
        orderNumber: String,
        notificationManager: OfflineSyncSession,
        clickedView: View,
    ) {
        // The event is tracked, the number copied, then a colored confirmation notification is
        // queued; the copy happens on every tap, even repeated ones.
        AnalyticsManager.trackOrderNumberCopied(eventSource)
        copyToClipboard(view.context, orderNumber)
        notificationManager.enqueue(
            AppNotification.Colored(
                view.context.getString(R.string.order_number_copied),
                color = AppNotification.Color.CERULEAN,
                icon = R.drawable.copied_notification_icon,
            )
        )
    }

    private fun resolvePlaceName(order: Order, place: OrderPlace): String? {
        return when (place.kind) {
            // Both user-owned place kinds fall back to the courier label rather than a place name.
            OrderPlaceType.USER_ID        -> getString(R.string.courier_order_label)
            OrderPlaceType.POS_ID         -> place.merchantPos?.name
            OrderPlaceType.CUSTOM_MERCHANT -> resolveMerchantName(place)
            OrderPlaceType.MERCHANT_ID    -> resolveMerchantNameFromPlace(order, place)
            OrderPlaceType.ME             -> getString(R.string.courier_order_label)
        }
    }

    private fun resolveMerchantName(place: OrderPlace): String? =
        place.customMerchant?.name ?: place.address?.placeName

    private fun resolveMerchantNameFromPlace(order: Order, place: OrderPlace): String? =
        if (order.orderKind == OrderType.M2P_REGULAR) place.merchant?.name else null

    private fun resolveAddressText(order: Order): String? =
        when (order.orderKind) {
            OrderType.COURIER_MERCHANT -> order.pickUp?.address?.placeName
            else                       -> order.customOrderItems?.joinToString { it.name.format() }
        }
}
