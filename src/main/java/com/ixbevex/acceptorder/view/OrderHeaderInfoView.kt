/*
 * Fills a card-styled header for an order being offered, with a title, a name line with an
 * optional logo and, for some courier orders, styled pick-up and drop-off lines. setData picks a
 * layout from the order's kind flags. Regular orders to a user show either the merchant name and
 * logo or a "from user" name with a fixed inbox icon. Courier orders show either the pick-up place
 * name or two place lines built by resolvePlaceText and buildStyledLabel, with the title
 * re-anchored above the pick-up line. A contact passed in the OrderUiItem wins over the name
 * stored on the order, and any other order kind throws.
 */
package com.ixbevex.acceptorder.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.card.applyCardStyle
import app.card.dpToPx
import app.card.setRoundedCorners
import com.ixbevex.acceptorder.R
import com.ixbevex.acceptorder.databinding.ViewOrderHeaderInfoBinding as OrderHeaderInfoBinding
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreentity.entity.order.PlaceKind as OrderPlaceType
import com.ixbevex.coreui.model.OrderUiItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixbevex.coreentity.entity.contact.Contact
import app.resources.DrawableIds
import app.resources.ResourceIds

class OrderHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate uses this view as the parent, so the layout's views become direct
     * children of this ConstraintLayout.
     */
    private val binding = OrderHeaderInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyCardStyle()


        // The 6 dp radius is converted to pixels before it reaches the logo view.
        binding.acceptHeaderLogoImageView.setRoundedCorners(dpToPx(6f))
    }

    /**
     * Builds "label value" with each part under its own TextAppearanceSpan; for example "Pick up"
     * and "Main St" give spans over 0..7 and 8..15, with the space between them left unstyled.
     */
    private fun buildStyledLabel(label: String, value: String): SpannedString {
        val builder = SpannableStringBuilder()

        val labelAppearance = TextAppearanceSpan(
            context, com.ixbevex.coreui.R.style.TextAppearance_ToYou_Caption
        )
        // INCLUSIVE_EXCLUSIVE spans grow when text is inserted at their start but not at their
        // end, so the appended space and value stay outside the label span.
        val labelStart = builder.length
        builder.append(label)
        builder.setSpan(labelAppearance, labelStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(" ")

        val valueAppearance = TextAppearanceSpan(
            context, com.ixbevex.coreui.R.style.TextAppearance_ToYou_Caption
        )
        val valueStart = builder.length
        builder.append(value)
        builder.setSpan(valueAppearance, valueStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Returns an immutable copy, so later edits to the builder cannot change the text already
        // set on a view.
        return SpannedString(builder)

    }

    /**
     * A saved contact name takes precedence; the name on the order is the fallback.
     */
    private fun resolveUserName(user: OrderUser, contact: Contact?): String {
        return contact?.name ?: user.name
    }

    /**
     * The order of the branches decides the result: a place user other than the current user wins
     * even over an address, and the current-user label is reached only when there is no address.
     * For example, with place.user.id "u2", userId "u1" and an address present, the result is u2's
     * name. The single contact is applied to whichever user gets resolved.
     */
    private fun resolvePlaceText(place: OrderPlace?, userId: String, contact: Contact?): String? {
        return when {
            place == null -> null
            place.user != null && userId != place.user?.id -> resolveUserName(place.user!!, contact)
            place.address != null -> {
                // For a ME place whose myself id differs from the current user, the name replaces
                // the address; a null myself or null id makes the check false, so the address is
                // shown.
                if (place.kind == OrderPlaceType.ME && place.myself?.id?.let { it != userId } == true) {
                    resolveUserName(place.myself!!, contact)
                } else {
                    place.address?.displayAddress
                }
            }

            place.user != null && userId == place.user?.id -> context.getString(ResourceIds.currentUserPlaceLabel).trim()
            else -> context.getString(ResourceIds.missingAddressLabel)
        }
    }

    /**
     * Exactly one of isRegularOrderToUser or isCourierOrder must hold; otherwise the final branch
     * throws.
     */
    fun setData(orderUiItem: OrderUiItem<Order>, currentUserId: String) {
        val order = orderUiItem.order


        if (order.isRegularOrderToUser) {

            // Regular orders never use the place lines, so both are hidden.
            binding.acceptHeaderPickUpTextView.visibility = GONE
            binding.acceptHeaderDropOffTextView.visibility = GONE
            binding.acceptHeaderTitleTextView.text = context.getString(ResourceIds.regularOrderTitle)

            if (!order.isRegularOrderDropOffToUser) {
                binding.acceptHeaderNameTextView.text = order.pickUp?.merchant?.name
                val orderHeaderImageUrl: String? = order.pickUp?.merchant?.logoUrl
                // The logo stays visible only after a non-null URL has been handed to Glide; a
                // merchant with no logo URL hides the logo view.
                var imageLoadedSuccessfully = false
                orderHeaderImageUrl?.let {
                    binding.acceptHeaderLogoImageView.visibility = VISIBLE
                    Glide.with(context).load(it).apply(RequestOptions.circleCropTransform())
                        .into(binding.acceptHeaderLogoImageView)?.let { imageLoadedSuccessfully = true }
                }
                if (!imageLoadedSuccessfully) {
                    binding.acceptHeaderLogoImageView.visibility = GONE
                }

            } else {

                // The creator's name, or their contact's name, is inserted into the formatted
                // "from user" text.
                binding.acceptHeaderNameTextView.text = context.getString(
                    ResourceIds.orderFromUserFormat,
                    resolveUserName(
                        order.creator,
                        orderUiItem.orderCreatorContact
                    )
                )

                binding.acceptHeaderLogoImageView.visibility = VISIBLE
                binding.acceptHeaderLogoImageView.setImageResource(DrawableIds.inbox)
            }
        } else if (order.isCourierOrder) {
            // Courier orders never show a logo.
            binding.acceptHeaderLogoImageView.visibility = GONE
            binding.acceptHeaderTitleTextView.text =
                context.getString(ResourceIds.courierOrderTitle)


            if (order.isCourierFromMerchantToUser) {
                binding.acceptHeaderNameTextView.visibility = VISIBLE
                // Only the pick-up address's place name is shown here; the place lines keep
                // whatever state they already had.
                binding.acceptHeaderNameTextView.text = order.pickUp?.address?.placeName
            } else {

                // Clones the current constraints, ties the title's bottom to the pick-up line's
                // top with no margin and applies the result, so the title sits directly above the
                // place lines; repeated calls set the same connection again.
                val set = ConstraintSet()
                set.clone(this)
                set.connect(
                    R.id.acceptHeaderTitleTextView, ConstraintSet.BOTTOM,
                    R.id.acceptHeaderPickUpTextView, ConstraintSet.TOP, 0
                )
                set.applyTo(this)


                // When the courier goes from the creator to a user, the pick-up line names the
                // creator rather than resolving a place.
                if (order.isCourierFromMeToUser) {
                    binding.acceptHeaderPickUpTextView.text = buildStyledLabel(
                        context.getString(ResourceIds.pickUpLabel),
                        resolveUserName(order.creator, orderUiItem.orderCreatorContact)
                    )
                } else {

                    binding.acceptHeaderPickUpTextView.text = buildStyledLabel(
                        context.getString(ResourceIds.pickUpLabel),
                        resolvePlaceText(
                            order.pickUp,
                            currentUserId,
                            orderUiItem.pickUpContact
                        ) ?: ""
                    )
                }

                // An empty place text still leaves the label, so visibility is judged on the place
                // rather than on the styled text.
                binding.acceptHeaderPickUpTextView.visibility =
                    if (order.isCourierFromMeToUser || order.pickUp != null) VISIBLE else GONE


                // The drop-off line is resolved the same way as the pick-up line but uses the
                // drop-off contact.
                binding.acceptHeaderDropOffTextView.text = buildStyledLabel(
                    context.getString(ResourceIds.dropOffLabel),
                    resolvePlaceText(
                        order.dropOff,
                        currentUserId,
                        orderUiItem.dropOffContact
                    ) ?: ""
                )

                binding.acceptHeaderDropOffTextView.visibility =
                    if (order.dropOff != null) VISIBLE else GONE
            }
        } else {
            throw IllegalStateException("Unsupported order kind!")
        }
    }
}
