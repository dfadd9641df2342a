/*
 * Fills the pick-up and drop-off rows of an order card from an OrderAdapterItem. Each row shows a
 * contact's name and avatar when one applies. Otherwise it shows text worked out from the order
 * kind and the place, with an avatar for the other party. If neither gives anything, both views
 * are hidden. Highlighted texts all share one span built from the addressHighlight style.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.getStringFormatted
import app.card.setTextOrHide
import app.crash.isFromOtherUser
import app.crash.isToOtherUser
import app.crash.isToUser
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PlaceKind
import app.resources.ResourceIds
import app.theme3.AvatarViews
import com.ixbevex.orders.databinding.ViewOrderAddressesBinding
import formatting.format
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreui.views.AvatarView
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.views.setContact
import kotlin.jvm.JvmOverloads
import com.ixbevex.orders.presentation.OrderAdapterItem
import app.theme.R.style as AppTheme

public class OrderAddressesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOrderAddressesBinding = ViewOrderAddressesBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private val highlightSpan = TextAppearanceSpan(context, AppTheme.addressHighlight)

    private fun hideViews(vararg views: View) {
        views.forEach { view ->
            view.visibility = View.GONE
        }
    }

    fun bind(orderAdapterItem: OrderAdapterItem) {
        bindPlace(
            orderAdapterItem,
            orderAdapterItem.pickUpContact,
            orderAdapterItem.order.pickUp,
            binding.orderPickUpTitle,
            binding.orderPickUpAvatarView,
        )
        bindPlace(
            orderAdapterItem,
            orderAdapterItem.dropOffContact,
            orderAdapterItem.order.dropOff,
            binding.orderDropOffTitle,
            binding.orderDropOffAvatarView,
        )
    }

    /**
     * bindPlace always leaves the text view and avatar either filled or GONE, so nothing set by an
     * earlier bind stays visible.
     */
    private fun bindPlace(
        orderAdapterItem: OrderAdapterItem,
        contact: Contact?,
        place: OrderPlace?,
        textView: TextView,
        avatarView: AvatarView,
    ) {
        // Example: for a delivery order, a non-USER_ID place ignores its contact. For a
        // non-delivery order, any non-null contact is used.
        val shouldUseContact = (
                place?.kind == PlaceKind.USER_ID ||
                        !orderAdapterItem.isDelivery
                ) &&
                contact != null
        if (shouldUseContact) {
            val builder = SpannableStringBuilder()
            // A contact name is always highlighted in full.
            builder.append(contact.name, highlightSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = SpannedString(builder)
            textView.visibility = View.VISIBLE
            avatarView.setContact(contact)
            avatarView.visibility = View.VISIBLE
            return
        } else if (place != null) {
            // A null text falls through to hideViews below.
            buildPlaceText(orderAdapterItem, place)?.let { formatted ->
                textView.setTextOrHide(formatted)
                bindAvatar(avatarView, orderAdapterItem, place)
                return
            }
        }

        hideViews(textView, avatarView)
    }

    private fun bindAvatar(
        avatarView: AvatarView,
        orderAdapterItem: OrderAdapterItem,
        place: OrderPlace,
    ) {
        // isToOtherUser is checked first. Each branch assumes its check means user or myself is
        // non-null, and the `!!` throws otherwise.
        when {
            place.isToOtherUser(orderAdapterItem.userId) -> {
                AvatarViews.bindOrderUser(avatarView, place.user!!)
                avatarView.visibility = View.VISIBLE
            }
            place.isFromOtherUser(orderAdapterItem.userId) -> {
                AvatarViews.bindOrderUser(avatarView, place.myself!!)
                avatarView.visibility = View.VISIBLE
            }
            else -> avatarView.visibility = View.GONE
        }
    }

    private fun buildPlaceText(
        orderAdapterItem: OrderAdapterItem,
        place: OrderPlace,
    ): SpannedString? {
        // A null text makes bindPlace hide the row.
        val rawText = resolvePlaceText(orderAdapterItem, place) ?: return null
        val builder = SpannableStringBuilder()
        // The same span object is attached to every highlighted text.
        if (isCurrentUserPlace(orderAdapterItem, place)) {
            builder.append(rawText, highlightSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(rawText)
        }
        return SpannedString(builder)
    }

    private fun resolvePlaceText(
        orderAdapterItem: OrderAdapterItem,
        place: OrderPlace,
    ): String? {
        // M2P_REGULAR prefers the address and then the merchant name. Courier kinds resolve a
        // person or an address. Every other kind, SERVICE_TAXI included, uses the display address.
        // A non-null result goes through format().
        return when (orderAdapterItem.order.kind) {
            OrderKind.M2P_REGULAR -> resolveAddressOrMerchant(place)
            OrderKind.COURIER_USER,
            OrderKind.COURIER_MERCHANT,
            -> resolveUserName(orderAdapterItem, place)
            OrderKind.SERVICE_TAXI -> place.address?.displayAddress
            else -> place.address?.displayAddress
        }?.format()
    }

    private fun resolveUserName(
        orderAdapterItem: OrderAdapterItem,
        place: OrderPlace,
    ): String? {
        // Example: a place going to another user shows that user's name even when it has an
        // address. An address wins next, unless the place comes from another user.
        return when {
            place.isToOtherUser(orderAdapterItem.userId) -> place.user!!.name
            place.address != null && !place.isFromOtherUser(orderAdapterItem.userId) ->
                place.address!!.displayAddress

            place.isFromOtherUser(orderAdapterItem.userId) -> place.myself!!.name
            // Reaching this branch means the address is null, since a from-other-user place was
            // caught just above.
            place.isToUser(orderAdapterItem.userId) -> getStringFormatted(ResourceIds.placeToUserLabel)
            else -> place.customMerchant?.addressInput?.takeIf { it.isNotBlank() }
        }
    }

    private fun resolveAddressOrMerchant(place: OrderPlace): String? {
        // An empty display address falls back to the merchant name. A whitespace-only one is kept.
        // Null if both are missing.
        return place.address?.displayAddress
            ?.takeIf { it.isNotEmpty() }
            ?: place.merchant?.name
    }

    private fun isCurrentUserPlace(orderAdapterItem: OrderAdapterItem, place: OrderPlace): Boolean {
        // `&&` binds tighter than `||`. So the third case is a to-user place with no address, the
        // same case that gets the label in resolveUserName.
        return place.isToOtherUser(orderAdapterItem.userId) ||
                place.isFromOtherUser(orderAdapterItem.userId) ||
                place.isToUser(orderAdapterItem.userId) && place.address == null
    }

    /**
     * bindOrder does the same as bind.
     */
    public fun bindOrder(orderAdapterItem: OrderAdapterItem) {
        bind(orderAdapterItem)
    }
}
