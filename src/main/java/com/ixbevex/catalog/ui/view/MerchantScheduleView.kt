/*
 * Vertical list of a merchant's schedule. formatSchedule turns the MerchantSchedule into rows
 * holding a days text and an optional time, and each row is inflated as one item and added in that
 * order. A row with no time shows the closed text in its own color. Each call removes the earlier
 * rows first, so the view holds one schedule at a time.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ixbevex.toyou.android.model.client.order.orderitems.product.MerchantSchedule

import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator

import com.ixbevex.coreui.utils.extensions.formatSchedule

import java.time.LocalDate
import java.util.Locale

import app.resources.ColorIds
import app.resources.ResourceIds

import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.ItemMerchantScheduleBinding

class MerchantScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setMerchantSchedule(
        merchantSchedule: MerchantSchedule,
        deviceLocale: Locale,
        uiLocalizator: UiLocalizator,
        resourceManager: ResourceManager
    ) {
        // The lambda names a group of work days: each day is moved onto a date in the current week
        // and formatted; one day gives its name, and more give a range from the first name to the
        // last. It needs a non-empty list, since first() throws on an empty one.
        val pairs = merchantSchedule.formatSchedule(deviceLocale, uiLocalizator, resourceManager, "\n") { workDays ->
            val dayNames = workDays.map { weekDay ->
                uiLocalizator.formatDayOfWeek(LocalDate.now().with(weekDay))
            }
            if (dayNames.size == 1) {
                dayNames.first()
            } else {
                resourceManager.getString(ResourceIds.daysRange, dayNames.first(), dayNames.last())
            }
        }


        // Clearing first keeps repeated calls from stacking schedules.
        removeAllViews()
        pairs.forEach {
            val workDays = it.daysPeriod
            val workHours = it.time

            // With no parent at inflation, the item root's layout attributes are dropped and
            // addView gives it LinearLayout's default params.
            val scheduleItemBinding = ItemMerchantScheduleBinding.inflate(LayoutInflater.from(context))
            scheduleItemBinding.weekDayTextView.text = workDays
            if (workHours != null) {
                scheduleItemBinding.timeTextView.text = workHours
            } else {
                scheduleItemBinding.timeTextView.text = resources.getString(R.string.shopping_product_details_schedule_closed)
                // A fresh binding is made for each row, so open rows keep the layout's own text
                // color.
                scheduleItemBinding.timeTextView.setTextColor(ContextCompat.getColor(context, ColorIds.scheduleNoTimeTextColor))
            }

            addView(scheduleItemBinding.root)
        }
    }
}
