/*
 * Fills one row of the courier checkout that shows a pick-up or drop-off point. Five extension
 * functions turn a place entity into a title, a subtitle and a pin, then pass them to
 * showDeliveryPont. showDeliveryPont writes every field of the inflated binding on each call.
 * Pick-up titles come from a shared template with the place label filled in, while drop-off titles
 * use their own strings directly. Only the two contact variants pass an Avatar.
 */
package com.ixbevex.courier.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.databinding.ViewDeliveryPointBinding
import com.ixbevex.courier.entity.place.PickUpPlace

/**
 * One end of a courier delivery on the checkout: a pin, a title and the address or name, with the
 * contact's avatar when the end is a contact.
 */
class DeliveryPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its child views sit inside this
     * ConstraintLayout and there is no separate root view to add.
     */
    private val binding = ViewDeliveryPointBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every field is overwritten on each call, so a reused view never keeps a stale title,
     * subtitle or pin from an earlier place.
     */
    fun showDeliveryPont(title: String, address: String, pinDrawable: Drawable, avatar: Avatar? = null) {
        binding.deliveryPointTitleView.text = title
        binding.deliveryPointSubtitleView.text = address
        binding.deliveryPointIcon.setImageDrawable(pinDrawable)
        // Visibility follows the argument on every call, so showing an address after a contact
        // hides the previous contact's avatar.
        binding.deliveryPointAvatarView.isVisible = avatar != null
        if (avatar != null) {
            // A null uri is passed on as a null string, and the name is still given to
            // updateAvatar with it.
            binding.deliveryPointAvatarView.updateAvatar(avatar.name, avatar.uri?.toString())
        }
    }

    /**
     * Only the contact variants build this, from the contact's avatarUri and name.
     */
    data class Avatar(val uri: Uri?, val name: String)
}

/**
 * The subtitle is the joined parts of the pick-up address, and no avatar is passed, so the avatar
 * view is hidden.
 */
fun DeliveryPointView.showPickUpAddress(pickUpPlace: PickUpPlace.PickUpParcel.Address) {
    showDeliveryPont(
        title = context.getPickUpTitle(R.string.courier_checkout_address),
        address = pickUpPlace.deliveryLocation.addressPlace.joinAddressParts(),
        pinDrawable = context.getCompatDrawable(R.drawable.ic_pick_up, R.color.de_york),
    )
}

/**
 * For a merchant, the merchant's name stands in the address slot.
 */
fun DeliveryPointView.showPickUpMerchant(pickUpPlace: PickUpPlace.PickUpMerchant) {
    showDeliveryPont(
        title = context.getPickUpTitle(R.string.courier_pick_up_selector_merchant),
        address = pickUpPlace.name,
        pinDrawable = context.getCompatDrawable(R.drawable.ic_pick_up, R.color.de_york),
    )
}

/**
 * The contact's name is used twice: as the subtitle and as the avatar name.
 */
fun DeliveryPointView.showPickUpContact(pickUpPlace: PickUpPlace.PickUpParcel.Contact) {
    showDeliveryPont(
        title = context.getPickUpTitle(R.string.courier_pick_up_selector_friend),
        address = pickUpPlace.contact.name,
        pinDrawable = context.getCompatDrawable(R.drawable.ic_pick_up, R.color.de_york),
        avatar = DeliveryPointView.Avatar(
            pickUpPlace.contact.avatarUri,
            pickUpPlace.contact.name,
        ),
    )
}

/**
 * Unlike the pick-up variants, the title is a fixed string with no place substituted, and the pin
 * uses the drop-off icon with cerulean.
 */
fun DeliveryPointView.showDropOffAddress(dropOffPlace: DropOffPlace.Address) {
    showDeliveryPont(
        title = context.getString(R.string.courier_checkout_deliver_to_address),
        address = dropOffPlace.address.addressPlace.joinAddressParts(),
        pinDrawable = context.getCompatDrawable(R.drawable.ic_drop_off, R.color.cerulean),
    )
}

fun DeliveryPointView.showDropOffContact(dropOffPlace: DropOffPlace.Contact) {
    showDeliveryPont(
        title = context.getString(R.string.cart_deliver_to_friend),
        address = dropOffPlace.contact.name,
        pinDrawable = context.getCompatDrawable(R.drawable.ic_drop_off, R.color.cerulean),
        avatar = DeliveryPointView.Avatar(
            dropOffPlace.contact.avatarUri,
            dropOffPlace.contact.name,
        ),
    )
}

/**
 * Loads the place label first, then passes it as the value for the {place} variable of the pick-up
 * template. toString keeps only the text, so any spans built by getSpannableString are dropped.
 */
private fun Context.getPickUpTitle(@StringRes placeRes: Int): String {
    val place = getString(placeRes)
    return getString(R.string.courier_checkout_pick_up_from).getSpannableString(
        this,
        StringVariable("{place}", place),
    ).toString()
}
