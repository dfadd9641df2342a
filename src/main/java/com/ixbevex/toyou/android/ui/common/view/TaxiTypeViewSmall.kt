package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.view_taxi_type_small.view.*

class TaxiTypeViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Inflates the layout into this view, so the synthetic view references below resolve
        // against its children.
        inflate(context, R.layout.view_taxi_type_small, this)
    }

    fun setType(type: String?, imageResId: Int, imageUrl: String?) {
        taxiTypeTextView.text = type
        // A non-null URL is always loaded with Glide and the resource id is then ignored; the
        // resource is used only when the URL is null.
        imageUrl?.let { Glide.with(context).load(imageUrl).into(viewTaxiImage) } ?: viewTaxiImage.setImageResource(imageResId)
    }

    // Each show method hides the progress bar and reveals the estimation view, undoing
    // showCostEstimateProgress.
    fun showTariff(fee: String?, ratePerKm: String?) {
        estimationView.showTariff(fee, ratePerKm)
        progressBarView.isGone = true
        estimationView.isVisible = true
    }

    fun showCostEstimate(cost: String, displayType: CostDisplayType?) {
        estimationView.showCostEstimate(cost, displayType)
        progressBarView.isGone = true
        estimationView.isVisible = true
    }

    fun showDiscountedCostEstimate(
        cost: String,
        discounted: String,
        displayType: CostDisplayType?
    ) {
        estimationView.showDiscountedCostEstimate(
            cost,
            discounted,
            displayType
        )
        estimationView.isVisible = true
        progressBarView.isGone = true
    }

    // Hides the estimate while it is being recalculated; any later show call swaps the two views
    // back.
    fun showCostEstimateProgress() {
        estimationView.isGone = true
        progressBarView.isVisible = true
    }
}
