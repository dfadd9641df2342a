package app.ui

import com.ixbevex.coreui.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import analytics5.AnalyticsManager
import app.analytics.events.HdBannerEvents
import app.availability.SlotSelection
import app.card.setDebouncedClickListener
import app.checkout.util2.isSameDay
import app.checkout.util.toSystemInstant
import com.ixbevex.core.utils.AmPm
import logging.Logger
import app.theme.R.style as AppTheme
import app.ui.binding9.SpinnerFormBinding
import com.ixbevex.coreui.views.SpinnerView
import com.ixbevex.coreui.views.SpinnerView.SpinnerItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoField.AMPM_OF_DAY
import java.time.temporal.ChronoField.CLOCK_HOUR_OF_AMPM
import java.time.temporal.ChronoField.HOUR_OF_DAY

/**
 * A BottomSheet Dialog to select exact date, hour, and minute, with support for both 12-hour and 24-hour formats.
 */
class ExactTimeBottomSheetDialog(
    context: Context,
    private val timeMillis: Long,
    windowStart: Long,
    windowEnd: Long?,
    time: LocalDateTime? = null,
    private val uiLocalizator: DateFormatter,
    private val onSelectClickListener: (selection: SlotSelection) -> Unit,
    private val deliveryNowEnabled: Boolean = true,
) : BottomSheetDialog(context, AppTheme.bottomSheetTheme) {
    companion object {
        private fun inflateBinding(context: Context): SpinnerFormBinding {
            val layoutInflater = LayoutInflater.from(context)
            return SpinnerFormBinding.inflate(layoutInflater)
        }
    }

    private val bindingLazy = lazy { inflateBinding(context) }

    private val binding: SpinnerFormBinding by bindingLazy

    private val slots = TimeSlots(
        context = context,
        uiLocalizator = uiLocalizator,
        timeMillis = timeMillis,
        minTime = windowStart,
        maxTime = windowEnd,
    )

    /**
     * Initializes the dialog layout, binds listeners, sets up spinners, and preselects values.
     *
     * @see TimeSlots
     */
    init {
        // The binding is inflated lazily on this first access, and the root view must be set
        // before any listeners or spinner items are attached.
        setContentView(binding.root)
        // Outside taps do not dismiss the sheet, so it closes only through the close button, back
        // navigation or a successful submit.
        setCanceledOnTouchOutside(false)
        binding.closeImageButton.setDebouncedClickListener { dismiss() }

        binding.deliveryNowButton.isEnabled = deliveryNowEnabled

        binding.deliveryNowButton.setDebouncedClickListener { setNowMode() }
        binding.deliveryLaterButton.setDebouncedClickListener { setLaterMode() }
        binding.selectButton.setDebouncedClickListener { submit() }

        // The 24-hour layout follows uiLocalizator.isRtl(). When it is true the AM/PM spinner is
        // hidden and every hour value is read as HOUR_OF_DAY.
        val hasNoSpinner = slots.is24HourClock
        binding.amPmSpinnerView.visibility = if (hasNoSpinner) GONE else VISIBLE

        // A preset time outside the window is dropped and the spinners start at period.start. The
        // sheet still opens in "later" mode because that choice checks the raw time, not the
        // filtered value.
        val initialTime = time?.takeIf(slots.period::contains)
        updateSpinners(initialTime ?: slots.period.start)
        // A null time means no prior selection, so the sheet opens in "now" mode.
        if (time == null) setNowMode() else setLaterMode()

        // Connect spinners with logic
        binding.spinnerSecondary.setOnItemSelectedListener { updateSpinners(time = null) }
        // Listeners are attached only after the first fill, so that fill can use the preset time.
        // Every later change rebuilds all spinners from their current selections, because changing
        // the day or hour can change which hours, minutes and AM/PM values exist.
        binding.spinnerThird.setOnItemSelectedListener { updateSpinners(time = null) }
        binding.spinnerFourth.setOnItemSelectedListener { updateSpinners(time = null) }
        binding.amPmSpinnerView.setOnItemSelectedListener { updateSpinners(time = null) }
    }
    // region Spinner Updaters

    /**
     * Updates spinners for date, hour, minute, and AM/PM based on selected or previous values.
     *
     * If [time] is provided, it prioritizes that value. Otherwise, it retains current or defaults to available options.
     *
     * @see TimeSlots
     * @see SpinnerView.SpinnerItem
     */
    private fun updateSpinners(time: LocalDateTime?) {
        val selectedDayItem = binding.spinnerSecondary.selectedItem
        val selectedHourItem = binding.spinnerThird.selectedItem
        val selectedMinuteItem = binding.spinnerFourth.selectedItem
        val selectedMeridiemItem = binding.amPmSpinnerView.selectedItem

        val dayItems = slots.dayOptions
        // Each level is resolved in order: day, then hour, then minute, then AM/PM. Each list
        // depends on the choice above it, and any level that has no match falls back to the first
        // item in its list.
        val selectedDayItem2 =
            when {
                time != null -> {
                    val day = time.toLocalDate()
                    dayItems.find { (it.payload as DayPayload).date == day }
                }

                // Items are matched by equality, so a previously selected item stays selected only
                // if an equal item is rebuilt for the new list.
                selectedDayItem != null -> dayItems.find { it == selectedDayItem }
                else -> null
            }
        binding.spinnerSecondary.setItems(dayItems, selectedDayItem2 ?: dayItems.firstOrNull())
        val selectedDay = selectedDayItem2?.payload as? DayPayload
            ?: dayItems.firstOrNull()?.payload as? DayPayload

        val hourItems =
            when (selectedDay) {
                null -> emptyList()
                else -> slots.getHourOptions(selectedDay)
            }
        val selectedHour =
            when {
                time != null -> {
                    // A 12-hour spinner holds CLOCK_HOUR_OF_AMPM values (1..12), so 13:45 is
                    // looked up as hour 1 and 00:10 as hour 12.
                    val selectedHour = when {
                        slots.is24HourClock -> time.hour
                        else -> time.get(CLOCK_HOUR_OF_AMPM)
                    }
                    hourItems.firstOrNull { (it.payload as HourPayload).hour == selectedHour }
                }

                selectedHourItem != null -> hourItems.firstOrNull { it == selectedHourItem }
                else -> null
            }
        binding.spinnerThird.setItems(hourItems, selectedHour ?: hourItems.firstOrNull())
        val selectedHourPayload = selectedHour?.payload as? HourPayload
            ?: hourItems.firstOrNull()?.payload as? HourPayload

        val minuteItems =
            when {
                selectedDay == null || selectedHourPayload == null -> emptyList()
                else -> slots.getMinuteOptions(
                    dayPayload = selectedDay,
                    hourPayload = selectedHourPayload,
                )
            }
        val selectedMinute =
            when {
                time != null ->
                    minuteItems.firstOrNull {
                        val minute = it.payload as MinutePayload
                        minute.minute == time.minute
                    }

                selectedHourItem != null -> minuteItems.firstOrNull { it == selectedMinuteItem }
                else -> null
            }

        binding.spinnerFourth.setItems(minuteItems, selectedMinute ?: minuteItems.firstOrNull())
        val selectedMinutePayload = selectedMinute?.payload as? MinutePayload
            ?: minuteItems.firstOrNull()?.payload as? MinutePayload

        val meridiemItems =
            when {
                selectedDay == null ||
                    selectedHourPayload == null ||
                    selectedMinutePayload == null ->
                    emptyList()
                else ->
                    slots.createAmPmOptions(
                        dayPayload = selectedDay,
                        hourPayload = selectedHourPayload,
                        minutePayload = selectedMinutePayload,
                    )
            }
        val selectedMeridiem =
            when {
                time != null -> {
                    // AMPM_OF_DAY is 0 for AM and 1 for PM, and it is compared against AmPm
                    // ordinals, so AmPm must declare AM before PM.
                    val selectedAmPm = time.get(AMPM_OF_DAY)
                    meridiemItems
                        .firstOrNull {
                            val ampm = it.payload as AmPm
                            ampm.ordinal == selectedAmPm
                        }
                }

                selectedHourItem != null -> meridiemItems.firstOrNull { it == selectedMeridiemItem }
                else -> null
            }
        binding.amPmSpinnerView.setItems(
            items = meridiemItems,
            selectedItem = selectedMeridiem ?: meridiemItems.firstOrNull(),
        )
    }

    /**
     * Enables scheduled delivery mode, updates UI, and shows time selection text.
     *
     * @see binding
     * @see R.string.delivery_at_time
     */
    private fun setLaterMode() {
        binding.helper.isEnabled = true
        binding.deliveryNowButton.isActivated = false
        binding.deliveryLaterButton.isActivated = true
        binding.selectButton.isEnabled = true
        binding.text4
            .text = binding.text4.context.getString(
            R.string.delivery_at_time,
            uiLocalizator.formatLong(timeMillis),
        )
        binding.text4.visibility = VISIBLE
    }

    /**
     * Switches to “Now” delivery mode and updates UI elements accordingly.
     *
     * If the period is limited, the confirmation button is disabled, an event is tracked
     * and a warning message is shown. Otherwise the message is hidden.
     *
     * @see HdBannerEvents.hdBannerShown
     */
    private fun setNowMode() {
        // When the period is limited, "now" cannot be confirmed: the select button is disabled and
        // a warning is shown. The banner event is tracked each time "now" mode is entered.
        val isNowOnly = slots.period.isLimited()
        binding.helper.isEnabled = false
        binding.deliveryNowButton.isActivated = true
        binding.deliveryLaterButton.isActivated = false
        binding.selectButton.isEnabled = !isNowOnly

        if (isNowOnly) {
            HdBannerEvents.hdBannerShown(AnalyticsManager)
            binding.text4.text = binding.text4.context.getString(R.string.delivery_now_unavailable)
        }
        binding.text4.visibility = if (isNowOnly.not()) GONE else VISIBLE
    }

    /**
     * Submits the selected delivery option, constructs a `SlotSelection`, invokes the listener, and dismisses the sheet.
     *
     * @see SlotSelection.SlotNone
     * @see SlotSelection.Timestamped
     */
    private fun submit() {
        val slot =
            when {
                // "Now" mode ignores the spinners entirely and submits SlotNone.
                binding.deliveryNowButton.isActivated -> SlotSelection.SlotNone
                else -> {
                    val selectedDayOption = binding.spinnerSecondary.selectedItem
                        ?.payload as DayPayload
                    val selectedHourOption = binding.spinnerThird.selectedItem
                        ?.payload as HourPayload
                    val selectedMinuteOption = binding.spinnerFourth.selectedItem
                        ?.payload as MinutePayload
                    // In 12-hour mode this first builds a time from the 1..12 hour, which
                    // AMPM_OF_DAY then corrects. For example, hour 3 with PM gives 03:20, then
                    // 15:20. Hour 12 with AM gives 12:05, then 00:05.
                    var selectedDateTime =
                        LocalDateTime
                            .of(
                                selectedDayOption.date,
                                LocalTime.of(
                                    selectedHourOption.hour,
                                    selectedMinuteOption.minute,
                                ),
                            )
                    if (slots.is24HourClock.not()) {
                        val selectedAmPm = binding.amPmSpinnerView.selectedItem
                            ?.payload as AmPm
                        selectedDateTime =
                            selectedDateTime
                                .with(AMPM_OF_DAY, selectedAmPm.ordinal.toLong())
                    }
                    // The local date-time is converted to epoch milliseconds for the listener.
                    val selectedTime = toSystemInstant(selectedDateTime).toEpochMilli()

                    SlotSelection.Timestamped(selectedTime)
                }
            }
        // The listener runs before the sheet is dismissed.
        onSelectClickListener(slot)
        dismiss()
    }
    // endregion

    /**
     * Generates all hour, minute, and AM/PM options for the dialog based on day boundaries and time window.
     *
     * @param context Used for localized string resources.
     * @param uiLocalizator Handles time/date formatting.
     * @param timeMillis The initially selected delivery time.
     * @param minTime The earliest allowed time in the window.
     * @param maxTime The latest allowed time in the window.
     *
     * @see TimeWindow
     * @see isSameDay
     */
    private class TimeSlots(
        private val context: Context,
        private val uiLocalizator: DateFormatter,
        timeMillis: Long,
        minTime: Long,
        maxTime: Long?,
    ) {
        val period = TimeWindow(
            time = timeMillis,
            minTime = minTime,
            maxTime = maxTime,
        )

        /**
         * The 24-hour clock is tied to isRtl(), and both the hour values and the AM/PM handling
         * below depend on this flag.
         */
        val is24HourClock = uiLocalizator.isRtl()

        val dayOptions = mutableListOf<SpinnerView.SpinnerItem>()

        init {
            val start = period.start
            val end = period.end
            // A window that fits in one day yields a single day option that spans the whole
            // window.
            val isAllOnDay = start.isSameDay(end)

            if (isAllOnDay) {
                val selectedDate = start.toLocalDate()
                val startTime = start.toLocalTime()
                val endTime = end.toLocalTime()

                val item = createDayOption(
                    date = selectedDate,
                    startTime = startTime,
                    endTime = endTime,
                )
                dayOptions.add(item)
            } else {
                // Otherwise the window is split per calendar day. The first day runs to 23:59,
                // middle days run from 00:00 to 23:59, and the last day ends at period.end. For
                // example, Mon 22:00 to Wed 01:30 gives Mon 22:00–23:59, Tue 00:00–23:59 and Wed
                // 00:00–01:30.
                var partialStart: LocalDateTime = start
                // Handle first day
                var partialEnd: LocalDateTime = partialStart.withHour(23).withMinute(59)
                partialStart.toLocalDate().let { selectedDate ->
                    val startTime = partialStart.toLocalTime()
                    val endTime = partialEnd.toLocalTime()
                    val item = createDayOption(
                        date = selectedDate,
                        startTime = startTime,
                        endTime = endTime,
                    )
                    dayOptions.add(item)
                }
                // The do-while always adds at least the second day. That is correct here because
                // start and end are on different days.
                do {
                    partialStart = partialStart.plusDays(1).withHour(0).withMinute(0)
                    partialEnd = when {
                        partialStart.isSameDay(end) -> end
                        else -> partialStart.withHour(23).withMinute(59)
                    }
                    partialStart.toLocalDate().let { selectedDate ->
                        val startTime = partialStart.toLocalTime()
                        val endTime = partialEnd.toLocalTime()
                        val item = createDayOption(
                            date = selectedDate,
                            startTime = startTime,
                            endTime = endTime,
                        )
                        dayOptions.add(item)
                    }
                } while (partialStart.toLocalDate().isBefore(end.toLocalDate()))
            }

            with(period) {
                val timeStart = start
                val timeEnd = end
                // Ordering is checked only after the day options are built. An end before the
                // start throws IllegalStateException here.
                check(period.isOrdered()) { "End time: $timeEnd can not be before Start time: $timeStart" }
                Logger.log("Period: $timeStart to $timeEnd")
            }
        }

        /**
         * Creates a spinner option representing a selectable day.
         *
         * @param date The selected date.
         * @param startTime The earliest available time for the day.
         * @param endTime The latest available time for the day.
         *
         * @return A `SpinnerItem` used in the dialog’s date spinner.
         * @see SpinnerView.SpinnerItem
         * @see DayPayload
         */
        private fun createDayOption(
            date: LocalDate,
            startTime: LocalTime,
            endTime: LocalTime,
        ): SpinnerItem {
            val dateLabel = when (date) {
                // "Today" is decided against LocalDate.now() when the options are built, not when
                // they are shown.
                LocalDate.now() -> context.getString(R.string.today_label)
                else -> uiLocalizator.formatDateShort(date)
            }
            val item = SpinnerItem(
                label = dateLabel,
                payload = DayPayload(
                    date = date,
                    startTime = startTime,
                    endTime = endTime,
                ),
            )
            return item
        }

        /**
         * Generates AM/PM spinner options for a specific date, hour, and minute if 12-hour format is used.
         *
         * Returns an empty list if 24-hour format is enabled.
         *
         * @param dayPayload The selected day containing time boundaries.
         * @param hourPayload The selected hour.
         * @param minutePayload The selected minute.
         *
         * @return A list of AM and/or PM spinner options based on availability.
         * @see SpinnerView.SpinnerItem
         * @see AmPm
         */
        fun createAmPmOptions(
            dayPayload: DayPayload,
            hourPayload: HourPayload,
            minutePayload: MinutePayload,
        ): List<SpinnerItem> {
            val items = mutableListOf<SpinnerItem>()
            // In 24-hour mode the list stays empty. Otherwise the chosen hour and minute are tried
            // as both AM and PM, and each one is offered only if it falls inside that day's range,
            // bounds included.
            if (is24HourClock.not()) {
                val minTime = LocalDateTime.of(dayPayload.date, dayPayload.startTime)
                val maxTime = LocalDateTime.of(dayPayload.date, dayPayload.endTime)
                val timeChoice =
                    LocalDateTime
                        .of(dayPayload.date, LocalTime.of(hourPayload.hour, minutePayload.minute))
                // With hour 12, setting AM gives 00:mm and setting PM gives 12:mm.
                val timeChoiceAM = timeChoice.with(AMPM_OF_DAY, AmPm.AM.ordinal.toLong())
                val timeChoicePM = timeChoice.with(AMPM_OF_DAY, AmPm.PM.ordinal.toLong())

                val labelAM = { uiLocalizator.formatDateTime(timeChoiceAM) }
                val labelPM = { uiLocalizator.formatDateTime(timeChoicePM) }

                if ((timeChoiceAM in minTime..maxTime))
                    items += SpinnerItem(label = labelAM(), payload = AmPm.AM)
                if ((timeChoicePM in minTime..maxTime))
                    items += SpinnerItem(label = labelPM(), payload = AmPm.PM)
            }

            return items
        }

        /**
         * Builds a list of available hour spinner options based on the selected day and 12/24-hour format.
         *
         * @param dayPayload The selected day with time boundaries.
         *
         * @return A list of `SpinnerItem` hour options.
         * @see HourPayload
         * @see getMinuteOptions
         */
        fun getHourOptions(dayPayload: DayPayload): List<SpinnerItem> {
            val dateStartTime = dayPayload.startTime
            val dateEndTime = dayPayload.endTime
            val hourList = mutableSetOf<Int>()
            val items = mutableListOf<SpinnerItem>()

            // Every hour from the start hour to the end hour is visited, inclusive. For
            // 09:30–14:10 that is 9..14. The minutes are kept from startTime and are not checked
            // here; getMinuteOptions limits them later.
            for (hour in 0..(dateEndTime.hour - dateStartTime.hour)) {
                val time = dateStartTime.plusHours(hour.toLong())
                val hourValue = when {
                    is24HourClock -> time[HOUR_OF_DAY]
                    else -> time[CLOCK_HOUR_OF_AMPM]
                }
                // In 12-hour mode, hours that map to the same clock value are shown once. For
                // example, 1:00 and 13:00 both give 1, and the set keeps only the first of them.
                if (is24HourClock || hourList.add(hourValue)) {
                    val payload = HourPayload(hourValue)
                    items += SpinnerItem(uiLocalizator.formatInt(hourValue), payload = payload)
                }
            }
            if (items.size > 1) {
                // Hours are sorted numerically. For 09:30–14:10 on a 12-hour clock, 9,10,11,12,1,2
                // becomes 1,2,9,10,11,12, with 12 after 11.
                items.sortWith(HourComparator())
            }

            return items
        }

        /**
         * Generates minute options (in 5-minute intervals) valid for the selected day and hour.
         *
         * Consider AM/PM format and availability constraints.
         *
         * @param dayPayload The selected day with time boundaries.
         * @param hourPayload The selected hour.
         *
         * @return A list of `SpinnerItem` minute options.
         * @see MinutePayload
         * @see createAmPmOptions
         */
        fun getMinuteOptions(
            dayPayload: DayPayload,
            hourPayload: HourPayload,
        ): List<SpinnerItem> {
            val dateMinTime = LocalDateTime.of(dayPayload.date, dayPayload.startTime)
            val dateMaxTime = LocalDateTime.of(dayPayload.date, dayPayload.endTime)
            val timeHourOptions = mutableListOf<LocalDateTime>()
            val dateHourTime = LocalDateTime.of(dayPayload.date, LocalTime.of(hourPayload.hour, 0))

            // In 12-hour mode the hour can mean either half of the day, so a minute is offered if
            // it fits in range under AM or under PM.
            when {
                is24HourClock -> {
                    timeHourOptions += dateHourTime
                }
                else -> {
                    timeHourOptions += dateHourTime.with(AMPM_OF_DAY, AmPm.AM.ordinal.toLong())
                    timeHourOptions += dateHourTime.with(AMPM_OF_DAY, AmPm.PM.ordinal.toLong())
                }
            }

            val items = mutableListOf<SpinnerItem>()
            // Minutes go in 5-minute steps from 0 to 55, and only steps inside the day's range are
            // kept. For a day starting 09:30, hour 9 in 24-hour mode offers 30..55.
            for (minute in 0..59 step 5) {
                val minuteAllowed =
                    timeHourOptions.any {
                        (dateMinTime..dateMaxTime).contains(it.withMinute(minute))
                    }
                if (minuteAllowed) {
                    items +=
                        SpinnerItem(
                            label = uiLocalizator.formatInt(minute),
                            payload = MinutePayload(minute),
                        )
                }
            }

            return items
        }

        // region Comparators

        /**
         * Sorts hour options by their numeric value in ascending order.
         *
         * @see SpinnerView.SpinnerItem
         */
        class HourComparator : Comparator<SpinnerView.SpinnerItem> {
            /**
             * Sorting uses the raw hour value only. The payload must be an HourPayload, or the
             * cast throws ClassCastException.
             */
            override fun compare(
                o1: SpinnerView.SpinnerItem,
                o2: SpinnerView.SpinnerItem,
            ) = compareValues(
                (o1.payload as HourPayload).hour,
                (o2.payload as HourPayload).hour,
            )
        }
        // endregion
    }

    // region Inner-types

    /**
     * Represents the selected day and its time boundaries.
     * Includes the date and allowed time range for that day.
     *
     * @see LocalDate
     * @see LocalTime
     */
    private data class DayPayload(
        val date: LocalDate,
        val startTime: LocalTime,
        val endTime: LocalTime,
    )

    /**
     * Holds the selected hour value, in 24-hour or 12-hour format depending on the clock in use.
     * Used to populate the hour spinner and compute full timestamps.
     *
     * @see SpinnerView.SpinnerItem
     */
    private data class HourPayload(
        val hour: Int,
    )

    /**
     * Holds the selected minute value as a whole number (0–59).
     * Used in final time construction from user input.
     *
     * @see SpinnerView.SpinnerItem
     */
    private data class MinutePayload(
        val minute: Int,
    )
    // endregion
}
