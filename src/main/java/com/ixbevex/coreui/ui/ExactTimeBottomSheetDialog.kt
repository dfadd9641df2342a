/*
 * Shows a bottom sheet where the user picks delivery now, or a scheduled day, hour, minute and, on
 * 12-hour clocks, AM/PM, then hands the choice to onSelectClickListener. DateHelper turns the
 * period from ExactTimePeriodChecker into one day item per calendar day, each clipped to the
 * period. It also derives the hours, five-minute steps and AM/PM halves that fall inside a chosen
 * day. changeSpinnerData fills the spinners in that order, so each list depends on the pick above
 * it and every selection change refills the ones below. The now/later mode lives only in the
 * activated state of the two mode buttons, which selectButtonClicked reads to build the result.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ixbevex.core.utils.AmPm
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.BottomSheetExactTimeBinding
import com.ixbevex.coreui.utils.extensions.isTheSameDay
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.toDefaultInstant
import com.ixbevex.coreui.views.SpinnerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoField
import timber.log.Timber

/**
 * A non-null time preselects the spinners and opens the sheet in later mode; null opens it in now
 * mode.
 */
class ExactTimeBottomSheetDialog(
    context: Context,
    private val suspendedDeliveryStartTimeoutSeconds: Long,
    suspendedDeliveryEndTimeoutSeconds: Long,
    orderCreationUnavailableUntil: Long?,
    time: LocalDateTime? = null,
    private val uiLocalizator: UiLocalizator,
    private val onSelectClickListener: (DeliveryTime) -> Unit
) : BottomSheetDialog(context, R.style.Theme_ToYou_BottomSheet) {
    private val binding by lazy { BottomSheetExactTimeBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Built once at construction, so the day list and the period stay fixed while the dialog
     * lives; its init throws IllegalStateException when the period's end precedes its start.
     */
    private val dateHelper = DateHelper(
        context,
        uiLocalizator,
        suspendedDeliveryStartTimeoutSeconds,
        suspendedDeliveryEndTimeoutSeconds,
        orderCreationUnavailableUntil
    )

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.closeImageButton.setThrottledClickListener { dismiss() }
        binding.deliveryNowButton.setThrottledClickListener { deliveryNowClicked() }
        binding.deliveryLaterButton.setThrottledClickListener { deliveryLaterClicked() }
        binding.selectButton.setThrottledClickListener { selectButtonClicked() }

        // The AM/PM spinner is hidden in 24-hour mode, where getAmPm returns an empty list anyway.
        binding.amPmSpinnerView.visibility =
            if (dateHelper.is24HourFormat) View.GONE else View.VISIBLE

        // A preset time outside the allowed period is replaced by the period start, so the
        // spinners open on a value the lists can contain.
        val rightTime = time?.takeIf { dateHelper.exactTimePeriodChecker.isDateTimeSuitable(it) }
            ?: dateHelper.exactTimePeriodChecker.startPeriod
        changeSpinnerData(rightTime)

        // The mode is applied after the first fill, so later mode opens on the preset values.
        if (time == null) deliveryNowClicked() else deliveryLaterClicked()

        // Listeners are attached after the first fill; each change re-runs the cascade without a
        // time, so current picks are kept where the new lists still hold them.
        binding.daySpinnerView.setOnItemSelectedListener { changeSpinnerData() }
        binding.hourSpinnerView.setOnItemSelectedListener { changeSpinnerData() }
        binding.minutesSpinnerView.setOnItemSelectedListener { changeSpinnerData() }
        binding.amPmSpinnerView.setOnItemSelectedListener { changeSpinnerData() }
    }

    /**
     * Later mode always enables the spinner group and Select, and the note shows the start timeout
     * formatted by uiLocalizator.
     */
    private fun deliveryLaterClicked() {
        binding.spinnerConstraintHelper.isEnabled = true
        binding.deliveryNowButton.isActivated = false
        binding.deliveryLaterButton.isActivated = true
        binding.selectButton.isEnabled = true
        binding.noteTextView.apply {
            text = context.getString(
                R.string.common_date_selector_description,
                uiLocalizator.formatEstimatedTime(suspendedDeliveryStartTimeoutSeconds)
            )
            visibility = View.VISIBLE
        }
    }

    /**
     * Now mode disables Select during high demand, so no immediate order can be submitted then;
     * otherwise the note is only hidden and its text is left as it was.
     */
    private fun deliveryNowClicked() {
        val isHighDemand = dateHelper.exactTimePeriodChecker.isHighDemand
        binding.spinnerConstraintHelper.isEnabled = false
        binding.deliveryNowButton.isActivated = true
        binding.deliveryLaterButton.isActivated = false
        binding.selectButton.isEnabled = !isHighDemand
        binding.noteTextView.apply {
            if (isHighDemand) text = context.getString(R.string.common_date_selector_high_demand_description)
            visibility = if (isHighDemand) View.VISIBLE else View.GONE
        }
    }

    /**
     * The mode is read back from the activated state of deliveryNowButton, which
     * deliveryNowClicked and deliveryLaterClicked set.
     */
    private fun selectButtonClicked() {
        val deliveryTime = if (binding.deliveryNowButton.isActivated) {
            DeliveryTime.Now
        } else {
            // In later mode each spinner is expected to hold a selection; the non-null casts throw
            // if one is empty.
            val day = binding.daySpinnerView.selectedItem?.payload as DayPayload
            val hour = binding.hourSpinnerView.selectedItem?.payload as HourPayload
            val minute = binding.minutesSpinnerView.selectedItem?.payload as MinutePayload
            // In 12-hour mode the hour is a clock hour from 1 to 12, and AMPM_OF_DAY then moves it
            // into the chosen half, relying on the AM and PM ordinals matching 0 and 1. For
            // example, 3 PM goes from 03:00 to 15:00, 12 AM goes from 12:00 to 00:00, and 12 PM
            // stays 12:00.
            val time = LocalDateTime.of(day.date, LocalTime.of(hour.hour, minute.minute))
            val rightTime = if (dateHelper.is24HourFormat) time else {
                val amPm = binding.amPmSpinnerView.selectedItem?.payload as AmPm
                time.with(ChronoField.AMPM_OF_DAY, amPm.ordinal.toLong())
            }
            // The result carries epoch milliseconds from toDefaultInstant, not a LocalDateTime.
            DeliveryTime.Scheduled(rightTime.toDefaultInstant().toEpochMilli())
        }
        onSelectClickListener(deliveryTime)
        dismiss()
    }

    /**
     * Selections are read before any list is replaced. Each level then picks the item matching the
     * explicit time (the init path), else the previous item, else the first item. The chosen
     * payload feeds the next level, so a new day lacking the old hour falls back to its first
     * hour.
     */
    private fun changeSpinnerData(time: LocalDateTime? = null) {
        val previousDay = binding.daySpinnerView.selectedItem
        val previousHour = binding.hourSpinnerView.selectedItem
        val previousMinute = binding.minutesSpinnerView.selectedItem
        val previousAmPm = binding.amPmSpinnerView.selectedItem

        val days = dateHelper.days
        val dayItem = when {
            time != null -> days.find { (it.payload as DayPayload).date == time.toLocalDate() }
            previousDay != null -> days.find { it == previousDay }
            else -> null
        }
        binding.daySpinnerView.setItems(days, dayItem ?: days.firstOrNull())
        val dayPayload =
            dayItem?.payload as? DayPayload ?: days.firstOrNull()?.payload as? DayPayload

        // With no day there are no hours, and the empty lists cascade down to minutes and AM/PM.
        val hours = dayPayload?.let { dateHelper.getHours(it) } ?: emptyList()
        val hourItem = when {
            time != null -> {
                // Hour items hold clock hours in 12-hour mode, so 15:40 is matched against hour 3.
                val hour = if (dateHelper.is24HourFormat) time.hour
                else time.get(ChronoField.CLOCK_HOUR_OF_AMPM)
                hours.find { (it.payload as HourPayload).hour == hour }
            }

            previousHour != null -> hours.find { it == previousHour }
            else -> null
        }
        binding.hourSpinnerView.setItems(hours, hourItem ?: hours.firstOrNull())
        val hourPayload =
            hourItem?.payload as? HourPayload ?: hours.firstOrNull()?.payload as? HourPayload

        val minutes = if (dayPayload != null && hourPayload != null) {
            dateHelper.getMinutes(dayPayload, hourPayload)
        } else emptyList()
        val minuteItem = when {
            time != null -> minutes.find { (it.payload as MinutePayload).minute == time.minute }
            previousHour != null -> minutes.find { it == previousMinute }
            else -> null
        }
        binding.minutesSpinnerView.setItems(minutes, minuteItem ?: minutes.firstOrNull())
        val minutePayload =
            minuteItem?.payload as? MinutePayload ?: minutes.firstOrNull()?.payload as? MinutePayload

        val amPm = if (dayPayload != null && hourPayload != null && minutePayload != null) {
            dateHelper.getAmPm(dayPayload, hourPayload, minutePayload)
        } else emptyList()
        val amPmItem = when {
            time != null -> {
                // The time's half of the day, 0 or 1, is compared to the AmPm ordinal.
                val amPmOfDay = time.get(ChronoField.AMPM_OF_DAY)
                amPm.find { (it.payload as AmPm).ordinal == amPmOfDay }
            }

            previousHour != null -> amPm.find { it == previousAmPm }
            else -> null
        }
        binding.amPmSpinnerView.setItems(amPm, amPmItem ?: amPm.firstOrNull())
    }

    /**
     * Derives every spinner list from the period bounds; the day list is computed once in init,
     * while hours, minutes and AM/PM are rebuilt per selection.
     */
    internal class DateHelper(
        private val context: Context,
        private val uiLocalizator: UiLocalizator,
        suspendedDeliveryStartTimeoutSeconds: Long,
        suspendedDeliveryEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?
    ) {
        val exactTimePeriodChecker = ExactTimePeriodChecker(
            suspendedDeliveryStartTimeoutSeconds,
            suspendedDeliveryEndTimeoutSeconds,
            orderCreationUnavailableUntil
        )

        /**
         * The clock format is read once, so a system format change while the dialog is open is not
         * picked up.
         */
        val is24HourFormat: Boolean = uiLocalizator.is24HourFormat()

        val days: List<SpinnerView.SpinnerItem>

        init {
            val items = mutableListOf<SpinnerView.SpinnerItem>()

            val startPeriod = exactTimePeriodChecker.startPeriod
            val endPeriod = exactTimePeriodChecker.endPeriod
            if (startPeriod.isTheSameDay(endPeriod)) {
                items.add(
                    formatDays(
                        date = startPeriod.toLocalDate(),
                        startTime = startPeriod.toLocalTime(),
                        endTime = endPeriod.toLocalTime()
                    )
                )
            } else {
                // One entry per calendar day, the first and last day clipped to the period bounds
                var startDayPeriod = startPeriod
                // The first day runs from the period start to 23:59.
                var endDayPeriod = startPeriod
                    .withHour(23)
                    .withMinute(59)
                items.add(
                    formatDays(
                        date = startDayPeriod.toLocalDate(),
                        startTime = startDayPeriod.toLocalTime(),
                        endTime = endDayPeriod.toLocalTime()
                    )
                )
                // Example: start Mon 22:10 and end Wed 10:00 give Mon 22:10–23:59, Tue 00:00–23:59
                // and Wed 00:00–10:00. The loop stops once the added day is the end date.
                do {
                    startDayPeriod = endDayPeriod.plusDays(1)
                        .withHour(0)
                        .withMinute(0)

                    endDayPeriod = if (startDayPeriod.isTheSameDay(endPeriod)) {
                        endPeriod
                    } else {
                        startDayPeriod.withHour(23).withMinute(59)
                    }

                    items.add(
                        formatDays(
                            date = startDayPeriod.toLocalDate(),
                            startTime = startDayPeriod.toLocalTime(),
                            endTime = endDayPeriod.toLocalTime()
                        )
                    )
                } while (startDayPeriod.toLocalDate().isBefore(endPeriod.toLocalDate()))
            }
            days = items

            with(exactTimePeriodChecker) {
                // Runs after the day list is built, so a reversed period fails construction rather
                // than showing lists.
                check(isCorrectPeriod()) {
                    "End time: $endPeriod can not be before Start time: $startPeriod"
                }
                Timber.d("Period: $startPeriod to $endPeriod")
            }
        }

        /**
         * Steps hourly from the day's start time. For 22:10–23:59 this gives 22 and 23, or clock
         * hours 10 and 11 in 12-hour mode.
         */
        fun getHours(dayPayload: DayPayload): List<SpinnerView.SpinnerItem> {
            val startTime = dayPayload.startTime
            val endTime = dayPayload.endTime
            val hours = mutableSetOf<Int>()
            val items = mutableListOf<SpinnerView.SpinnerItem>()
            (0..endTime.hour - startTime.hour).forEach {
                val nextTime = startTime.plusHours(it.toLong())
                val hour = if (is24HourFormat) {
                    nextTime.get(ChronoField.HOUR_OF_DAY)
                } else {
                    nextTime.get(ChronoField.CLOCK_HOUR_OF_AMPM)
                }
                // The set drops repeated clock hours only in 12-hour mode; a full day yields 12,
                // then 1–11, then 12 and 1–11 again, which collapse to twelve entries.
                if (is24HourFormat || hours.add(hour)) {
                    items.add(
                        SpinnerView.SpinnerItem(
                            label = uiLocalizator.formatNumber(hour),
                            payload = HourPayload(hour)
                        )
                    )
                }
            }
            // Sorting matters in 12-hour mode: a day from 10:00 to 14:00 yields 10, 11, 12, 1 and
            // 2, which become 1, 2, 10, 11 and 12.
            if (items.size > 1)  items.sortBy { (it.payload as HourPayload).hour }
            return items
        }

        /**
         * Offers 5-minute steps whose time falls inside the day's bounds. In 12-hour mode a step
         * qualifies if either its AM or PM reading does, and getAmPm narrows the half afterwards.
         */
        fun getMinutes(
            dayPayload: DayPayload,
            hourPayload: HourPayload
        ): List<SpinnerView.SpinnerItem> {
            val startTime = LocalDateTime.of(dayPayload.date, dayPayload.startTime)
            val endTime = LocalDateTime.of(dayPayload.date, dayPayload.endTime)
            val baseTime = LocalDateTime.of(dayPayload.date, LocalTime.of(hourPayload.hour, 0))
            val times = mutableListOf<LocalDateTime>()
            if (is24HourFormat) {
                times.add(baseTime)
            } else {
                // The clock hour 12 built with LocalTime.of is noon, so the AM variant becomes
                // 00:00 and the PM variant stays 12:00.
                times.add(baseTime.with(ChronoField.AMPM_OF_DAY, AmPm.AM.ordinal.toLong()))
                times.add(baseTime.with(ChronoField.AMPM_OF_DAY, AmPm.PM.ordinal.toLong()))
            }
            val minDiffMin = 5
            val items = mutableListOf<SpinnerView.SpinnerItem>()
            (0 until 60 step minDiffMin).forEach { item ->
                if (times.any { it.withMinute(item) in startTime..endTime }) {
                    items.add(
                        SpinnerView.SpinnerItem(
                            label = uiLocalizator.formatNumber(item),
                            payload = MinutePayload(item)
                        )
                    )
                }
            }
            return items
        }

        /**
         * Returns only the halves in which the chosen hour and minute fall within the day's
         * bounds, and an empty list in 24-hour mode.
         */
        fun getAmPm(
            dayPayload: DayPayload,
            hourPayload: HourPayload,
            minutePayload: MinutePayload
        ): List<SpinnerView.SpinnerItem> {
            val items = mutableListOf<SpinnerView.SpinnerItem>()
            if (!is24HourFormat) {
                val startTime = LocalDateTime.of(dayPayload.date, dayPayload.startTime)
                val endTime = LocalDateTime.of(dayPayload.date, dayPayload.endTime)
                val baseTime =
                    LocalDateTime.of(dayPayload.date, LocalTime.of(hourPayload.hour, minutePayload.minute))
                val amTime = baseTime.with(ChronoField.AMPM_OF_DAY, AmPm.AM.ordinal.toLong())
                val pmTime = baseTime.with(ChronoField.AMPM_OF_DAY, AmPm.PM.ordinal.toLong())
                if (amTime in startTime..endTime) {
                    items.add(
                        SpinnerView.SpinnerItem(
                            label = uiLocalizator.formatAmPm(amTime),
                            payload = AmPm.AM
                        )
                    )
                }
                if (pmTime in startTime..endTime) {
                    items.add(
                        SpinnerView.SpinnerItem(
                            label = uiLocalizator.formatAmPm(pmTime),
                            payload = AmPm.PM
                        )
                    )
                }
            }
            return items
        }

        private fun formatDays(
            date: LocalDate,
            startTime: LocalTime,
            endTime: LocalTime
        ): SpinnerView.SpinnerItem {
            // The "today" label compares with the current date from the system clock; other days
            // use the localized day format.
            val title = if (date == LocalDate.now()) {
                context.getString(R.string.common_date_today)
            } else {
                uiLocalizator.formatDayOfYearDayOfWeek(date)
            }
            return SpinnerView.SpinnerItem(label = title, payload = DayPayload(date, startTime, endTime))
        }
    }

    /**
     * Holds the selectable window of one calendar day; startTime and endTime are that day's
     * clipped bounds, not the whole period.
     */
    internal data class DayPayload(
        val date: LocalDate,
        val startTime: LocalTime,
        val endTime: LocalTime
    )

    internal data class HourPayload(val hour: Int)

    internal data class MinutePayload(val minute: Int)
}
