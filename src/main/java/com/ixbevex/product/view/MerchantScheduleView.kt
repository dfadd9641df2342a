/*
 * Renders a merchant's opening schedule as a vertical list of rows, one per period that
 * ScheduleFormatter builds. The view gives the formatter a callback that turns each group of
 * weekdays into a label. Each period becomes an inflated ProductPriceBinding row: the days label
 * goes in originalPriceView and the hours go in priceView.
 */
package com.ixbevex.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale
import app.productview.ProductPriceBinding
import app.ui.StringResolver
import com.ixbevex.coreui.ui.UiLocalizator
import uikit.ScheduleFormatter
import app.resources.ColorIds
import app.resources.ResourceIds

class MerchantScheduleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }

    fun setSchedule(merchantSchedule: MerchantSchedule,
                    deviceLocale: Locale,
                    uiLocalizator: UiLocalizator,
                    resourceManager: StringResolver) {
        val periods = ScheduleFormatter.buildPeriods(
            merchantSchedule, deviceLocale, uiLocalizator, resourceManager, "\n") {
                daysOfWeek -> formatDaysOfWeek(resourceManager, uiLocalizator, daysOfWeek)
        }
        // Clears rows from any earlier call, so calling setSchedule again replaces the list
        // instead of appending to it.
        removeAllViews()
        periods.forEach {
            val binding = ProductPriceBinding.inflate(LayoutInflater.from(context))
            binding.originalPriceView.text = it.daysPeriod
            if (it.time != null)
                binding.priceView.text = it.time
            else {
                // A period with no time shows a placeholder string in its own color instead of
                // hours.
                binding.priceView.text = resources.getString(ResourceIds.scheduleNoTime)
                binding.priceView.setTextColor(ContextCompat.getColor(context, ColorIds.scheduleNoTimeTextColor))
            }
            addView(binding.root)
        }
    }

    private fun formatDaysOfWeek(
        resourceManager: StringResolver, localizator: UiLocalizator, daysOfWeek: List<DayOfWeek>) =
        daysOfWeek.map { localizator.formatLocalDate(LocalDate.now().with(it)) }.let {
            // A single day is shown on its own. Two or more become a range of the first and last
            // label only, so MONDAY, TUESDAY, WEDNESDAY yields Monday's and Wednesday's text with
            // the middle day dropped.
            when(it.size) {
                1 -> it.first()
                else -> resourceManager.getString2(ResourceIds.daysRange, it.first(), it.last())
            }
        }
}
