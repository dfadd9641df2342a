/*
 * Builds a card-style in-app notification about a driver. The constructor sets margins, padding,
 * elevation and the shared notification background, then inflates the driver layout into this view
 * and resizes the rating icon. setData fills the avatar, rating, name and vehicle fields, and
 * stores the sound URI in the base-class field that release later clears.
 */
package com.ixbevex.coreui.notifications.inapp.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewNotificationDriverInappBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.views.setDriver

class DriverInAppNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : InAppNotificationView(
    context,
    attrs,
    defStyleAttr,
) {

    private val viewBinding: ViewNotificationDriverInappBinding

    init {
        // These margin params are only a default: a parent that adds this view with its own layout
        // params replaces them.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            val margin = context.dpToPx(4f).toInt()

            setMargins(margin, margin, margin, margin)
        }

        context.run {
            val padding = dpToPx(16f).toInt()
            val verticalPadding = dpToPx(20f).toInt()

            setPaddingRelative(padding, verticalPadding, padding, verticalPadding)
            setElevation(dpToPx(6f))
        }

        setBackgroundResource(R.drawable.bkg_in_app_notification)

        viewBinding = ViewNotificationDriverInappBinding.inflate(LayoutInflater.from(context), this)
        viewBinding.ratingTextView.run {
            val iconSize = context.dpToPx(12f).toInt()

            // This relies on the layout giving ratingTextView a start drawable. Its bounds are set
            // to a 12 dp square because setCompoundDrawablesRelative, unlike the
            // WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
            val drawableStart = compoundDrawablesRelative[0].apply {
                setBounds(0, 0, iconSize, iconSize)
            }

            setCompoundDrawablesRelative(
                drawableStart,
                null,
                null,
                null,
            )
        }
    }


    fun setData(
        title: String,
        driver: Driver,
        soundUri: Uri?,
        uiLocalizator: UiLocalizator,
    ) {
        viewBinding.run {
            avatarView.setDriver(driver)
            // A missing rating is not hidden; it is shown as the localizer's formatting of 0.
            ratingTextView.text = uiLocalizator.formatRating(driver.rating ?: 0f)
            nameTextView.text = title
            // Without a vehicle, both vehicle lines receive null text and show empty.
            vehicleModelTextView.text = driver.vehicle?.displayName
            vehicleNumberTextView.text = driver.vehicle?.plateNumber
        }

        this.soundUri = soundUri
    }
}
