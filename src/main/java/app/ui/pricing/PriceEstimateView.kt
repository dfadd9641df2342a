/*
 * Shows a header with a title and icon above a price estimate, and switches between a progress bar
 * and an estimate view from the inflated binding. Each show method fills the estimate view first
 * and then sets visibility so that only one of the two is shown. showProgress hides the estimate
 * but keeps its content.
 */
package app.ui.pricing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import app.binding4.TaxiEstimationBinding2
import app.order5.CostType
import com.bumptech.glide.Glide

/**
 * The default arguments let the view be created with only a context, while XML inflation can still
 * pass attrs and styles.
 */
internal class PriceEstimateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The binding is inflated once at construction, with this view passed as its parent.
     */
    private val binding =
        TaxiEstimationBinding2.inflate(LayoutInflater.from(context), this)

    fun setHeader(title: String?, @DrawableRes iconRes: Int, iconUrl: String?) {
        binding.valueView.text = title

        // The resource icon is set when there is no URL; otherwise Glide loads the URL into the
        // icon view, with the resource icon shown if the load fails.
        if (iconUrl == null) {
            binding.iconView.setImageResource(iconRes)
        } else {
            Glide.with(context).load(iconUrl).error(iconRes).into(binding.iconView)
        }
    }

    fun showEstimate(cost: String, costType: CostType?) {
        binding.estimationView.setCost(cost, costType)
        binding.progressBarView.visibility = View.GONE
        binding.estimationView.visibility = View.VISIBLE
    }

    /**
     * Only visibility changes here, so a later show call replaces the cost that is still stored.
     */
    fun showProgress() {
        binding.estimationView.visibility = View.GONE
        binding.progressBarView.visibility = View.VISIBLE
    }

    /**
     * The visibility changes run in the opposite order from showEstimate, but both end with the
     * estimate visible and the progress bar gone.
     */
    fun showDiscountedEstimate(
        cost: String,
        discounted: String,
        costType: CostType?
    ) {
        binding.estimationView.setDiscountedCost(cost, discounted, costType)
        binding.estimationView.visibility = View.VISIBLE
        binding.progressBarView.visibility = View.GONE
    }

    /**
     * Either bound may be null; both are passed to setCostRange without checks.
     */
    fun showRangeEstimate(from: String?, to: String?) {
        binding.estimationView.setCostRange(from, to)
        binding.progressBarView.visibility = View.GONE
        binding.estimationView.visibility = View.VISIBLE
    }
}
