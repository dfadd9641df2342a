/*
 * A compact view that shows a taxi type's name and picture, next to a slot that holds either a
 * progress bar or a price estimate. Each show method fills the estimation child and makes it
 * visible while hiding the progress bar, and showCostEstimateProgress does the reverse, so one of
 * the two is visible at a time once any of them has been called.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ixbevex.toyou.android.databinding.ViewTaxiTypeSmallBinding
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.bumptech.glide.Glide

class TaxiTypeViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflates the layout into this view; the binding holds its children.
    private val binding = ViewTaxiTypeSmallBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A non-null URL is loaded with Glide; with a null URL the pending Glide request is cleared
     * first, so a slower earlier URL load cannot later replace the resource image.
     */
    fun setType(type: String?, imageResId: Int, imageUrl: String?) {
        binding.taxiTypeTextView.text = type
        imageUrl?.let { Glide.with(context).load(imageUrl).into(binding.viewTaxiImage) } ?: run {
            Glide.with(context).clear(binding.viewTaxiImage)
            binding.viewTaxiImage.setImageResource(imageResId)
        }
    }

    fun showTariff(fee: String?, ratePerKm: String?) {
        binding.estimationView.showTariff(fee, ratePerKm)
        // isGone sets GONE, so the hidden progress bar also takes no layout space.
        binding.progressBarView.isGone = true
        binding.estimationView.isVisible = true
    }

    fun showCostEstimate(cost: String, displayType: CostDisplayType?) {
        binding.estimationView.showCostEstimate(cost, displayType)
        binding.progressBarView.isGone = true
        binding.estimationView.isVisible = true
    }

    fun showDiscountedCostEstimate(
        cost: String,
        discounted: String,
        displayType: CostDisplayType?
    ) {
        binding.estimationView.showDiscountedCostEstimate(
            cost,
            discounted,
            displayType
        )
        binding.estimationView.isVisible = true
        binding.progressBarView.isGone = true
    }

    /**
     * Hides the estimate and shows the spinner until one of the show methods is called again.
     */
    fun showCostEstimateProgress() {
        binding.estimationView.isGone = true
        binding.progressBarView.isVisible = true
    }
}
