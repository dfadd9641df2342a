/*
 * A card showing the chosen delivery time. showDeliveryTime enables the card and fills the text by
 * DeliveryTime kind. Now gets fixed text, a scheduled instant is shown relative to the present, an
 * interval is shown as date plus start and end, and null shows "missing" text in the secondary
 * colour. showPlaceholder and showAvailableOnlyForFriend disable the card and hide the warning.
 * They leave the title and text colour untouched, so a colour set earlier stays.
 */
package com.ixbevex.coreui.views.card

import com.ixbevex.coreui.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.getColorCompat
import app.card.getStringFormatted
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreui.databinding.ViewCheckoutDeliveryTimeBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.coreui.views.showAttention
import java.time.Instant

class DeliveryTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCheckoutDeliveryTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        setRoundedCardViewParams()
    }

    fun showPlaceholder() {
        with(binding) {
            // isEnabled here belongs to the card view itself, because the binding has no such
            // property.
            isEnabled = false

            // Only the text changes. Any colour set by an earlier showDeliveryTime stays.
            selectedTimeTextView.setText(context.getString(R.string.time_placeholder))
            warningView.isVisible = false
        }
    }

    fun showDeliveryTime(@StringRes titleResId: Int, deliveryTime: DeliveryTime?, uiLocalizator: UiLocalizator, isError: Boolean) {
        with(binding) {
            isEnabled = true

            // The title is set only here, so a placeholder shown first keeps whatever title the
            // layout has.
            titleTextView.setText(titleResId)

            val titleText = selectedTimeTextView
            titleText.isVisible = true
            when (deliveryTime) {
                is DeliveryTime.Now -> {
                    titleText.setTextColor(context.getColorCompat(R.color.primary_text))
                    titleText.setText(context.getString(R.string.slot_none_text))
                }

                is DeliveryTime.Scheduled -> {
                    titleText.setTextColor(context.getColorCompat(R.color.primary_text))

                    // Scheduled times carry epoch milliseconds, shown relative to now.
                    val time = Instant.ofEpochMilli(deliveryTime.timeMillis)
                    titleText.text = uiLocalizator.formatRelativeDate(time)
                }

                is DeliveryTime.Interval -> {
                    titleText.setTextColor(context.getColorCompat(R.color.primary_text))
                    // slot_format takes three arguments in order: the short-month date, then the
                    // start time, then the end time.
                    titleText.text = titleText.getStringFormatted(
                        R.string.slot_format,
                        uiLocalizator.formatDayOfYearShortMonth(deliveryTime.timeSlot.date),
                        uiLocalizator.formatTime(deliveryTime.timeSlot.startTime),
                        uiLocalizator.formatTime(deliveryTime.timeSlot.endTime),
                    )
                }

                // With no time chosen, the text uses the secondary colour instead of primary.
                null -> {
                    titleText.setTextColor(context.getColorCompat(R.color.secondary_text))
                    titleText.setText(context.getString(R.string.slot_missing_text))
                }
            }

            // Visibility follows isError, but the warning message is set on every call.
            warningView.isVisible = isError
            warningView.showAttention(context.getString(R.string.time_warning))
        }
    }

    /**
     * In a delivery to a friend the friend picks the time, so the card shows that and is not
     * tappable.
     */
    fun showAvailableOnlyForFriend() {
        with(binding) {
            isEnabled = false

            selectedTimeTextView.setText(context.getString(R.string.delivery_time_only_for_friend))
            warningView.isVisible = false
        }
    }
}
