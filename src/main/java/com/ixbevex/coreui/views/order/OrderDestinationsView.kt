/*
 * Shows an order's pick-up and drop-off sections, each with a label, an icon, the other party's
 * name and avatar, and an address, all chosen relative to the current user's id. bind drives the
 * flow: it sets the pick-up group from the caller's flag, fills pick-up and then drop-off, and
 * shows the divider only when both groups end up visible. Each section hides its group when both
 * its name and address text are blank, so the divider check has to run after both sections are
 * bound. The two PlaceRow holders pair a name view with its avatar, so one binder can fill or hide
 * either row.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreui.utils.extensions.getString
import app.card.getStringFormatted
import app.crash.isFromOtherUser
import app.crash.isFromUser
import app.crash.isInvolvedUser
import app.crash.isToOtherUser
import app.crash.isToUser
import com.ixbevex.coreui.model.OrderUiItem
import app.orderview.OrderUserBinder
import com.ixbevex.coreui.databinding.ViewOrderDestinationsBinding
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreui.views.AvatarView

class OrderDestinationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOrderDestinationsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built once from the inflated binding, so each row always refers to the same child views
     * across rebinds.
     */
    private val pickUpRow = PlaceRow(binding.orderDestinationsPickUpName, binding.orderDestinationsPickUpAvatar)
    private val dropOffRow = PlaceRow(binding.orderDestinationsDropOffName, binding.orderDestinationsDropOffAvatar)

    private class PlaceRow(val nameView: TextView, val avatarView: AvatarView)

    /**
     * Gives null when there is no pick-up, which leaves the label empty. A user who is neither
     * sender nor receiver at pick-up gets the courier pick-up title, and anyone else gets the
     * plain one.
     */
    private fun resolveCourierLabel(order: Order, currentUserId: String): String? {
        val pickUp = order.pickUp ?: return null
        val isUninvolved = !pickUp.isFromUser(currentUserId) && !pickUp.isToUser(currentUserId)
        return getString(
            if (isUninvolved) R.string.courier_pick_up_title
            else R.string.pick_up_title
        )
    }

    private fun PlaceRow.hide() {
        nameView.isVisible = false
        avatarView.isVisible = false
    }

    private fun bindUserRow(row: PlaceRow, user: OrderUser, contact: Contact?) {
        OrderUserBinder.bindOrderUser(row.nameView, row.avatarView, user, contact)
    }

    /**
     * Takes the name from the merchant POS or the merchant, depending on the place kind; any other
     * kind, or a null place, gives null.
     */
    private fun OrderPlace?.resolveMerchantName(): String? = when(this?.kind) {
        PlaceKind.POS_ID -> this?.merchantPos?.name
        PlaceKind.MERCHANT_ID -> this?.merchant?.name
        else -> null
    }

    /**
     * A missing merchant name is formatted as an empty string rather than skipping the label.
     */
    private fun Order.buildMerchantTitle(): String {
        val name = pickUp.resolveMerchantName() ?: ""
        return getStringFormatted(R.string.merchant_name_format, name)
    }

    /**
     * If the current user is involved, this returns the address, or a placeholder when it is
     * missing. If the place is neither to nor from another user, it returns the address, which may
     * be null. In the remaining case, a place tied to another user, it returns null.
     */
    private fun OrderPlace.resolveAddressText(currentUserId: String): String? {
        val hasExternalRouting = !isToOtherUser(currentUserId) && !isFromOtherUser(currentUserId)
        val showCurrentUserAddress = isInvolvedUser(currentUserId)
        return when {
            showCurrentUserAddress -> address?.displayAddress ?: getString(
                R.string.missing_address_text)
            hasExternalRouting -> address?.displayAddress
            else -> null
        }
    }

    fun bind(
        orderUiItem: OrderUiItem<Order>,
        currentUserId: String,
        showPickUp: Boolean = true
    ) {
        // With showPickUp false, the pick-up section is not rebound at all and the divider below
        // stays hidden.
        binding.orderDestinationsPickUpGroup.isVisible = showPickUp
        if (showPickUp) bindPickUpSection(binding, orderUiItem.order, currentUserId, orderUiItem.pickUpContact)
        bindDropOffSection(binding, orderUiItem.order, currentUserId, orderUiItem.dropOffContact)

        // Reads the visibility the section binders just set, so it must stay after both of those
        // calls.
        binding.orderDestinationsInnerDivider.isVisible =
            binding.orderDestinationsPickUpGroup.visibility == View.VISIBLE &&
                binding.orderDestinationsDropOffGroup.visibility == View.VISIBLE
    }

    /**
     * A null result both clears and hides the address view.
     */
    private fun bindAddress(view: TextView, place: OrderPlace?, currentUserId: String) {
        val addressText = place?.resolveAddressText(currentUserId)
        view.text = addressText
        view.isVisible = addressText != null
    }

    private fun bindNameLabel(
        view: TextView,
        order: Order,
        currentUserId: String
    ) {
        // Branch order matters: taxi orders always get the plain drop-off title, even when the
        // user is involved. A courier order whose drop-off involves the current user gets the
        // involved title rather than the delivery one.
        view.text = when {
            order.isServiceTaxi -> view.getString(R.string.drop_off_title)
            order.dropOff.isInvolvedUser(currentUserId) -> view.getString(
                R.string.drop_off_involved_title
            )
            order.isRegularOrder || order.isCourierOrder -> view.getString(R.string.delivery_drop_off_title)
            else -> view.getString(R.string.drop_off_title)
        }
    }

    private fun bindPlaceUser(
        row: PlaceRow,
        place: OrderPlace?,
        contact: Contact?,
        currentUserId: String
    ) {
        // The to-other-user check runs first, so when both hold, the place's user is shown rather
        // than its myself user; any other case hides the row.
        when {
            place == null -> row.hide()
            place.isToOtherUser(currentUserId) -> bindUserRow(row, place.user!!, contact)
            place.isFromOtherUser(currentUserId) -> bindUserRow(row, place.myself!!, contact)
            else -> row.hide()
        }
    }

    private fun bindDropOffSection(
        binding: ViewOrderDestinationsBinding,
        order: Order,
        currentUserId: String,
        contact: Contact?
    ) {
        val place = order.dropOff
        binding.orderDestinationsDropOffIcon.setImageResource(R.drawable.drop_off_icon)
        bindNameLabel(binding.orderDestinationsDropOffLabel, order, currentUserId)
        bindPlaceUser(dropOffRow, place, contact, currentUserId)
        bindAddress(binding.orderDestinationsDropOffAddress, place, currentUserId)
        // The drop-off group is set both ways here, from the name and address text the steps above
        // just wrote.
        val hideSection = binding.orderDestinationsDropOffName.text.isNullOrBlank() &&
            binding.orderDestinationsDropOffAddress.text.isNullOrBlank()
        binding.orderDestinationsDropOffGroup.isVisible = !hideSection
    }

    private fun bindPickUpSection(
        binding: ViewOrderDestinationsBinding,
        order: Order,
        currentUserId: String,
        contact: Contact?
    ) {
        val place = order.pickUp
        bindPickUpIcon(binding.orderDestinationsPickUpIcon, order)
        bindPickUpLabel(binding.orderDestinationsPickUpLabel, order, currentUserId)
        bindPlaceUser(pickUpRow, place, contact, currentUserId)
        bindAddress(binding.orderDestinationsPickUpAddress, place, currentUserId)

        // This only hides the pick-up group. Showing it is left to bind, which sets the group from
        // showPickUp before this runs.
        val hideSection = binding.orderDestinationsPickUpName.text.isNullOrBlank() &&
            binding.orderDestinationsPickUpAddress.text.isNullOrBlank()
        if (hideSection) binding.orderDestinationsPickUpGroup.isVisible = false
    }

    private fun bindPickUpIcon(view: ImageView, order: Order) {
        // Regular orders get their own pick-up icon, and every other kind shares the generic one.
        view.setImageResource(
            if (order.isRegularOrder) R.drawable.regular_pick_up_icon
            else R.drawable.pick_up_icon
        )
    }

    private fun Order.buildCustomMerchantTitle(): String {
        // Prefers the custom merchant's name, then the address place name, then an empty string.
        val name = pickUp?.customMerchant?.name ?: pickUp?.address?.placeName ?: ""
        return getStringFormatted(R.string.merchant_name_format, name)
    }

    private fun bindPickUpLabel(
        view: TextView,
        order: Order,
        currentUserId: String
    ) {
        // Both regular merchant kinds use the merchant title, and COURIER_USER uses the courier
        // label, which may be null. COURIER_MERCHANT uses the custom merchant title, and every
        // other kind gets the generic pick-up title.
        val labelText = when  (order.kind)  {
            OrderKind.M2ME_REGULAR, OrderKind.M2P_REGULAR -> order.buildMerchantTitle()
            OrderKind.COURIER_USER -> resolveCourierLabel(order, currentUserId)
            OrderKind.COURIER_MERCHANT -> order.buildCustomMerchantTitle()
            else -> view.getString(R.string.pick_up_title)
        }
        view.text = labelText
    }
}
