/*
 * Shows a delivery time row with a title, a tinted icon and a line that describes the chosen
 * delivery slot. The layout is inflated into the view itself at construction. bindDeliveryTime
 * fills every visible part in one call, so it can be called again whenever the slot or the
 * selection changes.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.availability.SlotSelection
import app.card.dpToPx
import androidx.core.content.ContextCompat.getColor
import app.ui.DateFormatter
import com.ixbevex.coreui.databinding.ViewDeliveryTimeBinding
import java.time.Instant

class DeliveryTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDeliveryTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Relative padding is none at the start and 16dp, converted to pixels, at the top, end and
        // bottom.
        binding.root.setPaddingRelative(0, context.dpToPx(16f).toInt(), context.dpToPx(16f).toInt(), context.dpToPx(16f).toInt())
    }

    fun bindDeliveryTime(slot: SlotSelection?, uiLocalizator: DateFormatter, selected: Boolean = false, @StringRes textRes: Int = R.string.default_title) {
        binding.root.setEnabled(true)
        binding.titleTextView.text = context.getString(textRes)
        binding.titleTextView.setTextColor(getColor(context, if (selected) R.color.selected_title_color else R.color.title_color))
        binding.imageView.setImageTintList(ColorStateList.valueOf(getColor(context, R.color.icon_tint_color)))
        // A null slot, or any other SlotSelection subtype, falls to the else branch and leaves the
        // line empty. Timestamped holds epoch milliseconds. SlotChosen fills the format string
        // with the date, the start time and the end time, in that order.
        val title = when (slot) {
            is SlotSelection.SlotNone -> context.getString(R.string.slot_none_text)
            is SlotSelection.Timestamped -> uiLocalizator.formatInstantRelative(Instant.ofEpochMilli(slot.timestamp))
            is SlotSelection.SlotChosen -> context.getString(
                R.string.slot_range_format,
                uiLocalizator.formatDate(slot.timeSlot.date),
                uiLocalizator.formatTime(slot.timeSlot.startTime),
                uiLocalizator.formatTime(slot.timeSlot.endTime)
            )
            else -> ""
        }
        binding.deliveryTimeTextView.text = title
        binding.titleTextView.visibility = VISIBLE
        binding.deliveryTimeTextView.visibility = VISIBLE
        binding.hintTextView.visibility = GONE
        binding.selectLabelTextView.visibility = GONE
    }
}
