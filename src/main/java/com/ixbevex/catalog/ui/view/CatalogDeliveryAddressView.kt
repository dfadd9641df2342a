package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import uiext.compatColor
import uiext.setOnThrottleClickListener
import uiext.toUserAddress

import app.session.Colors

import app.session.Strings

import com.ixbevex.catalog.databinding.ViewCatalogDeliveryAddressBinding

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

/**
 * Shows the delivery address line, hidden when the location carries no address.
 */
class CatalogDeliveryAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){

    private val binding = ViewCatalogDeliveryAddressBinding.inflate(LayoutInflater.from(context), this)

    fun setData(deliveryLocation: DeliveryLocation) {
        if (deliveryLocation is DeliveryLocation.AddressInfo) {
            // Label, a space, then the address drawn in the highlight color.
            binding.deliveryToTextView.text =
                buildSpannedString {
                    append(context.getString(Strings.deliveryTo))
                    append(" ")
                    color(context.compatColor(Colors.highlight)) {
                        append(deliveryLocation.toUserAddress(context))
                    }
                }
            binding.deliveryToTextView.visibility = View.VISIBLE
        } else {
            // Uses GONE so the hidden line takes no layout space.
            binding.deliveryToTextView.visibility = View.GONE
        }
    }

    /**
     * Clicks go through a throttled listener so quick repeat taps are limited; each call replaces
     * the previous listener.
     */
    fun setOnDeliveryAddressClickListener(block: () -> Unit) {
        binding.deliveryToTextView.setOnThrottleClickListener {
            block()
        }
    }
}
