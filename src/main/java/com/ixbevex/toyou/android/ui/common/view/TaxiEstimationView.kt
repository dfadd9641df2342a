/*
 * Renders a taxi price card with two label/value rows in three modes: a single cost, a
 * struck-through cost beside a colored discounted price, or a fee and per-km rate with a
 * placeholder for missing values. The first row's label comes from the cost display type, so a
 * parent passes only formatted strings and that type.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.toyou.android.databinding.ViewTaxiEstimationBinding
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType as CostType
import app.resources.ColorIds
import app.resources.ResourceIds

/**
 * Card that shows either a single cost, a struck-through cost with its discounted price, or a
 * tariff (fee and rate per km). Each show method sets every line it uses, so calling them in any order
 * leaves no stale layout.
 */
class TaxiEstimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

  private val binding: ViewTaxiEstimationBinding = ViewTaxiEstimationBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Read once at construction and shown by showTariff in place of a null fee or rate.
   */
  private val placeholder = context.getString(ResourceIds.taxiFarePlaceholder)

  /**
   * Maps a cost display type to the first row's label: null, REGULAR and TBD share the plain cost
   * label, and only ESTIMATION gets the estimated label. The when is an exhaustive expression, so
   * a new enum value will not compile until it is mapped here.
   */
  private fun getLabelRes(costType: CostType?): Int {
    return when (costType) {
      null,
      CostType.REGULAR,
      CostType.TBD -> ResourceIds.taxiCostLabel
      CostType.ESTIMATION -> ResourceIds.taxiEstimatedCostLabel
    }
  }

  fun showCostEstimate(cost: String, costType: CostType?) {
    binding.apply {
      title1TextView.text = resources.getString(getLabelRes(costType))
      value1TextView.text = cost
      // Vertical stacks the label above the single cost; the discount and tariff modes switch it
      // back to horizontal.
      infoLine1Layout.orientation = LinearLayout.VERTICAL
      infoLine1Layout.isVisible = true
      // The second row is hidden, not cleared, so text from an earlier discount or tariff call
      // stays but is not shown.
      infoLine2Layout.isVisible = false
    }
  }

  fun showDiscountedCostEstimate(cost: String, discounted: String, costType: CostType?) {
    binding.apply {
      title1TextView.text = resources.getString(getLabelRes(costType))
      title2TextView.text = resources.getString(ResourceIds.taxiDiscountedCostLabel)
      // The strikethrough spans the whole cost string; showCostEstimate later assigns a plain
      // string, so the strike does not carry over.
      val originalCost = SpannableString(cost).apply { setSpan(StrikethroughSpan(), 0, cost.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
      value1TextView.text = originalCost
      val discountedPrice = SpannableString(discounted)
          .also {
            // Colors the whole discounted price in the discount text color, from index 0 to its
            // length.
            it.setSpan(ForegroundColorSpan(context.getCompatColor(ColorIds.discountTextColor)), 0, discounted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
      value2TextView.text = discountedPrice
      infoLine1Layout.orientation = LinearLayout.HORIZONTAL
      infoLine1Layout.isVisible = true
      infoLine2Layout.isVisible = true
    }
  }

  fun showTariff(fee: String?, ratePerKm: String?) {
    binding.apply {
      title1TextView.text = resources.getString(ResourceIds.taxiMinFareLabel)
      title2TextView.text = resources.getString(ResourceIds.taxiMaxFareLabel)
      // Each null value falls back to the placeholder on its own; for example, fee "5" with a null
      // rate shows "5" in the first row and the placeholder in the second.
      value1TextView.text = fee ?: placeholder
      value2TextView.text = ratePerKm ?: placeholder
      infoLine1Layout.orientation = LinearLayout.HORIZONTAL
      infoLine1Layout.isVisible = true
      infoLine2Layout.isVisible = true
    }
  }
}
