/*
 * Shows one taxi service type's fares, image and wait time. initWith fills three fare rows through
 * the given UiLocalizator, loads the type's image and resets the wait value; showEta later fills
 * in the wait. A null type blanks the fare text and hides the image.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.resources.ResourceIds
import app.session.Images
import app.taxi.getTaxiIconRes
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.bumptech.glide.Glide
import com.ixbevex.toyou.android.databinding.ViewTaxiTypeBinding
import java.math.BigDecimal

internal class TaxiTypeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = ViewTaxiTypeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The placeholder string is read once, when the view is constructed.
     */
    private val placeholderText = context.getString(ResourceIds.priceUnavailable)

    init {
        // The vertical padding dimension is truncated to whole pixels and applied to top and
        // bottom only.
        context.resources.getDimension(Images.verticalPadding).toInt().let {
            setPadding(0, it, 0, it)
        }
    }

    /**
     * A missing amount shows the placeholder instead of blank text; a null ratePerKm, for example,
     * shows the price-unavailable string.
     */
    private fun formatPrice(amount: BigDecimal?, uiLocalizator: UiLocalizator) =
        amount?.let(uiLocalizator::formatPrice) ?: placeholderText

    fun initWith(type: TaxiServiceType?, uiLocalizator: UiLocalizator) {
        binding.viewTaxiBaseFareValue.text = type?.let { formatPrice(it.minimalDeliveryFee, uiLocalizator) }
        binding.viewTaxiPerKmValue.text = type?.let { formatPrice(it.ratePerKm, uiLocalizator) }
        // The seat row is filled from ratePerHour.
        binding.viewTaxiSeatValue.text = type?.let { formatPrice(it.ratePerHour, uiLocalizator) }
        binding.viewTaxiImage.isVisible = type != null
        type?.let {
            // Without an image URL, or when its load fails, a bundled icon chosen for the type is
            // used.
            val failure = it.imageUrl?.let { url ->
                Glide.with(context)
                    .load(url)
                    .error(it.getTaxiIconRes())
                    .into(binding.viewTaxiImage)
            } ?: run {
                // A type without an image URL gets the bundled icon chosen for it.
                binding.viewTaxiImage.setImageResource(it.getTaxiIconRes())
            }
        }
        // The ETA starts as a dash on every bind until showEta supplies a value.
        binding.viewTaxiWaitValue.text = "-"
    }

    fun showEta(eta: String){
        binding.viewTaxiWaitValue.text = eta
    }
}
