/*
 * A bottom sheet lets the user pick delivery now or a later time slot, then hands the choice to a
 * callback and closes. A private helper drops slots that start before now plus an optional lead
 * time and groups the rest by date into day and slot spinner items. The dialog fills two spinners
 * from those groups and re-runs its selection logic whenever either spinner changes. It shows or
 * hides buttons, notes and info text by mode and slot availability. Select turns the mode and the
 * chosen slot into a DeliveryTime.
 */
package com.ixbevex.delivery.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.SpinnerView.SpinnerItem
import com.ixbevex.delivery.databinding.BottomSheetTimeSlotsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import java.time.LocalDateTime

class TimeSlotsBottomSheetDialog(
    context: Context,
    timeSlots: List<TimeSlot>,
    timeSlotAvailabilityTimeSpanSeconds: Long?,
    isTimeSlotsOnly: Boolean,
    private val isOrderCreationAvailable: Boolean,
    uiLocalizator: UiLocalizator,
    initialTimeSlot: TimeSlot?,
    private val onSelectClickListener: (delivery: DeliveryTime) -> Unit,
) : BottomSheetDialog(context, com.ixbevex.coreui.R.style.Theme_ToYou_BottomSheet) {

    /**
     * Inflated on first access, which happens in init through setContentView.
     */
    private val binding by lazy { BottomSheetTimeSlotsBinding.inflate(LayoutInflater.from(context)) }

    /**
     * The helper builds its spinner data once, at construction, so slots are filtered against the
     * clock at that moment, not at display time.
     */
    private val timeSlotHelper: TimeSlotsHelper = TimeSlotsHelper(
        context,
        uiLocalizator,
        timeSlots,
        timeSlotAvailabilityTimeSpanSeconds,
    )

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        binding.deliveryNowButton.isVisible = !isTimeSlotsOnly
        binding.deliveryLaterButton.isVisible = !isTimeSlotsOnly

        binding.closeImageButton.setThrottledClickListener { dismiss() }
        binding.deliveryNowButton.setThrottledClickListener { deliveryNowClicked() }
        binding.deliveryLaterButton.setThrottledClickListener { deliveryLaterClicked() }
        binding.selectButton.setThrottledClickListener { selectButtonClicked() }

        // An initial slot that starts before the cutoff is ignored, so the spinners fall back to
        // their default choice.
        val selectedSlot = initialTimeSlot?.takeIf { timeSlotHelper.isSlotSuitable(it) }
        // Spinners are filled before the mode is set because both mode methods read isSpinnerEmpty
        // and the selected slot.
        changeSpinnerData(selectedSlot)

        if (isTimeSlotsOnly || initialTimeSlot != null) {
            deliveryLaterClicked()
        } else {
            deliveryNowClicked()
        }

        // Listeners call changeSpinnerData with no slot, so the previous day and slot selection
        // decide what stays selected.
        binding.daySpinnerView.setOnItemSelectedListener { changeSpinnerData() }
        binding.slotSpinnerView.setOnItemSelectedListener { changeSpinnerData() }
    }

    /**
     * Both spinners are empty only when changeSpinnerData returned early because no slot passed
     * the helper's filter.
     */
    private fun isSpinnerEmpty(): Boolean {
        return binding.daySpinnerView.isEmpty() && binding.slotSpinnerView.isEmpty()
    }

    /**
     * Now mode: select depends only on isOrderCreationAvailable, the high-demand note shows when
     * ordering is unavailable but slots exist, and the info text shows only when there are no
     * slots.
     */
    private fun deliveryNowClicked() {
        binding.spinnerConstraintHelper.isEnabled = false
        binding.spinnerConstraintHelper.isVisible = !isSpinnerEmpty()
        binding.noteTextView.isVisible = !isOrderCreationAvailable && !isSpinnerEmpty()
        binding.noteTextView.text = binding.noteTextView.context
            .getString(com.ixbevex.coreui.R.string.common_date_selector_high_demand_description)
        binding.infoTextView.isVisible = isSpinnerEmpty()
        binding.infoTextView.setText(
            if (isOrderCreationAvailable) {
                com.ixbevex.coreui.R.string.cart_checkout_only_option_now_is_available
            } else {
                com.ixbevex.coreui.R.string.cart_checkout_all_options_unavailable
            },
        )
        binding.deliveryNowButton.isActivated = true
        binding.deliveryLaterButton.isActivated = false
        binding.selectButton.isEnabled = isOrderCreationAvailable
    }

    /**
     * Later mode leaves the note and the select button state to checkSlotAvailability.
     */
    private fun deliveryLaterClicked() {
        binding.spinnerConstraintHelper.isEnabled = true
        binding.spinnerConstraintHelper.isVisible = !isSpinnerEmpty()
        binding.infoTextView.isVisible = isSpinnerEmpty()
        binding.infoTextView.setText(
            if (isOrderCreationAvailable) {
                com.ixbevex.coreui.R.string.cart_checkout_no_available_time_slots
            } else {
                com.ixbevex.coreui.R.string.cart_checkout_all_options_unavailable
            },
        )
        binding.deliveryNowButton.isActivated = false
        binding.deliveryLaterButton.isActivated = true
        checkSlotAvailability()
    }

    private fun selectButtonClicked() {
        // The now button's activated flag is the mode marker set by the two mode methods.
        val deliveryTime = if (binding.deliveryNowButton.isActivated) {
            DeliveryTime.Now
        } else {
            // In later mode select is enabled only when a selected slot exists and is available,
            // so the selected item is expected to be set here.
            val timeSlot = binding.slotSpinnerView.selectedItem!!.payload as TimeSlot
            DeliveryTime.Interval(timeSlot)
        }
        onSelectClickListener.invoke(deliveryTime)
        dismiss()
    }

    /**
     * The day is chosen in this order: the date of slotToSelect, the previously selected day, the
     * first day with an available slot, then the first day.
     */
    private fun changeSpinnerData(slotToSelect: TimeSlot? = null) {
        val previouslySelectedDateSpinnerItem = binding.daySpinnerView.selectedItem
        val previouslySelectedTimeSlotSpinnerItem = binding.slotSpinnerView.selectedItem

        val spinnerSlots = timeSlotHelper.spinnerSlots
        // With no slots the spinners are left untouched, which keeps them empty.
        if (spinnerSlots.isEmpty()) return

        val dates = spinnerSlots.map { it.day }
        val selectedDateSpinnerItem = when {
            slotToSelect != null -> dates.firstOrNull { (it.payload as LocalDate) == slotToSelect.date }
            previouslySelectedDateSpinnerItem != null -> dates.firstOrNull { it == previouslySelectedDateSpinnerItem }
            else -> null
        } ?: timeSlotHelper.findFirstAvailableSpinnerSlots()?.day ?: spinnerSlots.first().day

        binding.daySpinnerView.setItems(dates, selectedDateSpinnerItem)
        // The selected day always comes from the dates list, so a matching group is found.
        val selectedSlots = spinnerSlots.first { it.day == selectedDateSpinnerItem }

        // The first available slot is computed only if a branch below needs it.
        val suitableTimeSlot by lazy(LazyThreadSafetyMode.NONE) { selectedSlots.slots.firstOrNull { it.isAvailable } }
        // Example: 10:00–11:00 is selected on Monday and the user switches to Tuesday. Tuesday's
        // 10:00–11:00 is kept if it is available, otherwise the first available slot is chosen,
        // and otherwise the first slot.
        val selectedSlotSpinnerItem = when {
            slotToSelect != null -> selectedSlots.slots
                .firstOrNull { (it.payload as TimeSlot).id == slotToSelect.id } ?: suitableTimeSlot

            previouslySelectedTimeSlotSpinnerItem != null -> {
                val previouslySelectedTimeSlot = previouslySelectedTimeSlotSpinnerItem.payload as TimeSlot
                // Keep the same time of day on the new date only if it is the same date or the slot is available
                selectedSlots.slots.firstOrNull { (it.payload as TimeSlot).isSameHourAndMinute(previouslySelectedTimeSlot) }
                    ?.takeIf {
                        // On an unchanged date a full slot stays selected, so the user sees the
                        // full note instead of a silent jump.
                        previouslySelectedTimeSlot.date == (it.payload as TimeSlot).date ||
                            it.payload.isAvailable
                    }
                    ?: suitableTimeSlot
            }

            else -> suitableTimeSlot
        } ?: selectedSlots.slots.firstOrNull()
        binding.slotSpinnerView.setItems(selectedSlots.slots, selectedSlotSpinnerItem)
        checkSlotAvailability()
    }

    private fun checkSlotAvailability() {
        // No selected item counts as unavailable.
        val isAvailable = binding.slotSpinnerView.selectedItem?.isAvailable == true
        // This replaces any high-demand text set by deliveryNowClicked with the full-slot message.
        binding.noteTextView.isVisible = !isAvailable && !isSpinnerEmpty()
        binding.noteTextView.text = binding.noteTextView.context
            .getString(com.ixbevex.coreui.R.string.cart_checkout_time_slot_is_full)
        binding.selectButton.isEnabled = !isSpinnerEmpty() && isAvailable
    }

    /**
     * Only the hour and minute of both ends are compared, so the date and seconds are ignored.
     */
    private fun TimeSlot.isSameHourAndMinute(slot: TimeSlot): Boolean {
        return this.startTime.hour == slot.startTime.hour &&
            this.startTime.minute == slot.startTime.minute &&
            this.endTime.hour == slot.endTime.hour &&
            this.endTime.minute == slot.endTime.minute
    }

    /**
     * Turns raw slots into grouped spinner items and holds the cutoff used for filtering.
     */
    private class TimeSlotsHelper(
        private val context: Context,
        private val uiLocalizator: UiLocalizator,
        timeSlots: List<TimeSlot>,
        timeSlotAvailabilityTimeSpanSeconds: Long?,
    ) {
        // Slots starting before this moment are not offered
        private val slotsBeginTime: LocalDateTime =
            LocalDateTime.now().plusSeconds(timeSlotAvailabilityTimeSpanSeconds ?: 0)

        /**
         * groupBy keeps dates in first-seen order and slots in input order, so the spinners follow
         * the order of the given list.
         */
        val spinnerSlots: List<SpinnerSlots> = timeSlots
            .filter { isSlotSuitable(it) }
            .groupBy { it.date }
            .map { (date, slots) ->
                SpinnerSlots(
                    day = date.createDate(),
                    slots = slots.map { slot -> createSlot(slot) },
                )
            }

        /**
         * The check is inclusive. With a lead time of 3600 and now at 12:00, the cutoff is 13:00:
         * a slot starting at 13:00 is kept and one at 12:30 is dropped.
         */
        fun isSlotSuitable(slot: TimeSlot): Boolean {
            val slotDateTime = LocalDateTime.of(slot.date, slot.startTime)
            return slotDateTime >= slotsBeginTime
        }

        fun findFirstAvailableSpinnerSlots(): SpinnerSlots? {
            return spinnerSlots.firstOrNull { slots -> slots.slots.any { it.isAvailable } }
        }

        private fun LocalDate.createDate(): SpinnerItem {
            // Today's date gets the fixed today label; other dates are formatted by the
            // localizator.
            val label = if (this == LocalDate.now()) {
                context.getString(com.ixbevex.coreui.R.string.common_date_today)
            } else {
                uiLocalizator.formatDayOfYearDayOfWeek(date = this)
            }
            return SpinnerItem(
                label = label,
                payload = this,
            )
        }

        /**
         * The label joins the formatted start and end times, and the item keeps the slot's
         * availability and the slot itself as payload.
         */
        private fun createSlot(slot: TimeSlot): SpinnerItem {
            return SpinnerItem(
                label = context.getString(
                    com.ixbevex.coreui.R.string.cart_checkout_time_slot_interval,
                    uiLocalizator.formatTime(slot.startTime),
                    uiLocalizator.formatTime(slot.endTime),
                ),
                isAvailable = slot.isAvailable,
                payload = slot,
            )
        }

        /**
         * One day item and the slot items for that day.
         */
        class SpinnerSlots(
            val day: SpinnerItem,
            val slots: List<SpinnerItem>,
        )
    }
}
