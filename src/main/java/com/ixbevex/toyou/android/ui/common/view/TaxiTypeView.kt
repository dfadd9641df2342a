package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding4.TaxiRideDetailsBinding
import app.resources.ResourceIds
import app.session.Images
import app.taxi.TaxiIcons
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.bumptech.glide.Glide
import java.math.BigDecimal

/**
 * Shows fares and the vehicle image for one taxi service type; a null type clears the price texts
 * and hides the image.
 */
internal class TaxiTypeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = TaxiRideDetailsBinding.inflate(LayoutInflater.from(context), this)

    private val placeholderText = context.getString(ResourceIds.priceUnavailable)

    init {
        context.resources.getDimension(Images.verticalPadding).toInt().let {
            setPadding(0, it, 0, it)
        }
    }

    /**
     * A missing amount shows the price-unavailable text instead of a formatted zero.
     */
    private fun formatPrice(amount: BigDecimal?, uiLocalizator: DateFormatter) =
        amount?.let(uiLocalizator::formatAmount) ?: placeholderText

    fun bindServiceType(type: TaxiServiceType?, uiLocalizator: DateFormatter) {
        binding.subtitleView.text = type?.let { formatPrice(it.minimalDeliveryFee, uiLocalizator) }
        binding.labelView.text = type?.let { formatPrice(it.distanceBasedRatePerKm, uiLocalizator) }
        binding.noteView.text = type?.let { formatPrice(it.timeBasedRatePerMinute, uiLocalizator) }
        binding.viewTaxiImage.isVisible = type != null
        type?.let {
            // Without an image URL a bundled icon chosen for the type is used.
            val failure = it.imageUrl?.let { url ->
                Glide.with(context)
                    .load(url)
                    .into(binding.viewTaxiImage)
            } ?: run {
                binding.viewTaxiImage.setImageResource(TaxiIcons.getTaxiIconRes(it))
            }
        }
        // The ETA starts as a dash on every bind until setEta supplies a value.
        binding.extraView.text = "-"
    }

    fun setEta(eta: String){
        binding.extraView.text = eta
    }
}
