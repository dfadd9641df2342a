package com.ixbevex.coreui.views.card

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.availability.SlotSelection
import app.card.applyCardStyle
import app.card.getColor
import app.card.getStringFormatted
import app.card.getStringRes
import app.ui.DateFormatter as UiLocalizator
import app.ui.databinding.DeliveryTimeBinding
import app.widgets.showWarning
import java.time.Instant

class DeliveryTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DeliveryTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyCardStyle()
    }

    /**
     * Disables the card and hides the warning while no time is known.
     */
    fun showPlaceholder() {
        with(binding) {
            isEnabled = false

            titleText.setText(getStringRes(R.string.time_placeholder))
            warningView.isVisible = false
        }
    }

    /**
     * A null or unrecognised selection falls to the else branch and shows the missing text in the
     * secondary colour.
     */
    fun setState(@StringRes strResId: Int, timeSelection: SlotSelection?, uiLocalizator: UiLocalizator, warningVisible: Boolean) {
        with(binding) {
            isEnabled = true

            messageText.setText(strResId)

            titleText.isVisible = true
            when {
                timeSelection is SlotSelection.SlotNone -> {
                    titleText.setTextColor(titleText.getColor(R.color.primary_text))
                    titleText.setText(titleText.getStringRes(R.string.slot_none_text))
                }

                timeSelection is SlotSelection.Timestamped -> {
                    titleText.setTextColor(titleText.getColor(R.color.primary_text))

                    // Timestamped selections carry epoch milliseconds, shown relative to now.
                    val time = Instant.ofEpochMilli(timeSelection.timestamp)
                    titleText.text = uiLocalizator.formatInstantRelative(time)
                }

                timeSelection is SlotSelection.SlotChosen -> {
                    titleText.setTextColor(titleText.getColor(R.color.primary_text))
                    titleText.text = titleText.getStringFormatted(
                        R.string.slot_format,
                        uiLocalizator.formatDate(timeSelection.timeSlot.date),
                        uiLocalizator.formatTime(timeSelection.timeSlot.startTime),
                        uiLocalizator.formatTime(timeSelection.timeSlot.endTime),
                    )
                }

                else -> {
                    titleText.setTextColor(titleText.getColor(R.color.secondary_text))
                    titleText.setText(titleText.getStringRes(R.string.slot_missing_text))
                }
            }

            warningView.isVisible = warningVisible
            // The warning text is always set; visibility alone decides whether it shows.
            warningView.showWarning(warningView.getStringRes(R.string.time_warning))
        }
    }
}
