/*
 * Shows a "delivery to" line, with the address in the highlight color, for a defined delivery
 * location, and hides the line for any other location. Clicks on that line go to the supplied
 * block through a throttled listener.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import androidx.core.content.ContextCompat

import com.ixbevex.catalog.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener

import com.ixbevex.catalog.databinding.ViewCatalogDeliveryAddressBinding

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

class CatalogDeliveryAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * The two-argument inflate adds the layout's views directly to this ConstraintLayout.
     */
    private val binding = ViewCatalogDeliveryAddressBinding.inflate(LayoutInflater.from(context), this)

    fun setData(deliveryLocation: DeliveryLocation) {
        if (deliveryLocation is DeliveryLocation.Defined) {
            binding.deliveryToTextView.text =
                buildSpannedString {
                    append(context.getString(R.string.catalog_delivery_to))
                    append(" ")
                    color(ContextCompat.getColor(context, R.color.highlightColor)) {
                        // A null address leaves just the label and a space, and the line is still
                        // shown.
                        append(deliveryLocation.addressPlace.address.orEmpty())
                    }
                }
            // Visibility is set in both branches, so a view reused for an undefined location hides
            // its earlier text.
            binding.deliveryToTextView.visibility = View.VISIBLE
        } else {
            binding.deliveryToTextView.visibility = View.GONE
        }
    }

    fun setOnDeliveryAddressClickListener(block: () -> Unit) {
        // Each call replaces the earlier listener, so only the latest block runs; while the text
        // view is GONE it takes no clicks.
        binding.deliveryToTextView.setThrottledClickListener {
            block()
        }
    }
}
