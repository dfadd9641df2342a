/*
 * Shows a bottom sheet where the user picks either an immediate option or a day plus a time slot,
 * then reports the choice through a callback and closes. The dialog builds its view in init, sets
 * the initial selection and mode, and attaches the spinner listeners last. Each spinner change
 * reruns updateSelection, which refills both spinners and refreshes the confirm button.
 * TimeSlotGroups drops slots that start before a reference time and groups the rest by date into
 * spinner items. Their LocalDate and TimeSlot payloads are cast back by the dialog.
 */
package ui.delivery.timeslot

import com.ixbevex.coreui.R

import analytics5.AnalyticsManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.events.HdBannerEvents
import app.availability.SlotSelection
import app.availability.TimeSlot
import app.card.setDebouncedClickListener
import app.databinding.CheckoutActionBinding
import app.ui.DateFormatter
import com.ixbevex.coreui.views.SpinnerView.SpinnerItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import theme.AppTheme

class TimeSlotDialog(
    context: Context,
    timeSlots: List<TimeSlot>,
    nowEpochSeconds: Long?,
    laterOnly: Boolean,
    nowEnabled: Boolean,
    private val nowAllowed: Boolean,
    uiLocalizator: DateFormatter,
    selectedSlot: TimeSlot?,
    private val onSelectClickListener: (SlotSelection) -> Unit,
) : BottomSheetDialog(context, AppTheme.bottomSheet) {

    /**
     * Created on first access, which happens in init through setContentView.
     */
    private val binding by lazy { createBinding(context) }
    /**
     * Built once at construction, so the groups stay fixed while the dialog is open.
     */
    private val timeSlotGroups = TimeSlotGroups(context, uiLocalizator, timeSlots, nowEpochSeconds)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.deliveryNowButton.isVisible = !laterOnly
        binding.deliveryLaterButton.isGone = laterOnly
        binding.deliveryNowButton.isEnabled = nowEnabled
        binding.closeImageButton.setDebouncedClickListener(::onCloseClicked)
        binding.deliveryNowButton.setDebouncedClickListener(::onNowClicked)
        binding.deliveryLaterButton.setDebouncedClickListener(::onLaterClicked)
        binding.selectButton.setDebouncedClickListener(::onSelectClicked)
        // A preselected slot counts only if it still starts at or after the reference time;
        // otherwise the default pick applies.
        updateSelection(selectedSlot?.takeIf { timeSlotGroups.isUpcoming(it) })
        val isNow = !laterOnly && selectedSlot == null && nowEnabled
        if (isNow) {
            selectNowMode()
        } else {
            selectLaterMode()
        }
        // Listeners are attached only after the spinners already hold their initial items.
        binding.loadingSpinner.setOnItemSelectedListener(::onDaySelected)
        binding.sendSpinner.setOnItemSelectedListener(::onSlotSelected)
    }

    /**
     * Reads both current selections before setItems replaces them. The day is chosen in this
     * order: the explicit slot's date, the current day, the first day with an available slot, then
     * the first day.
     */
    private fun updateSelection(selectedSlot: TimeSlot? = null) {
        val selectedDay = binding.loadingSpinner.selectedItem
        val selectedItem = binding.sendSpinner.selectedItem
        val days = timeSlotGroups.groups.map { it.day }
        if (days.isEmpty()) return
        val targetDay = when {
            selectedSlot != null -> days.firstOrNull { (it.payload as LocalDate) == selectedSlot.date }
            selectedDay != null -> days.firstOrNull { it == selectedDay }
            else -> null
        } ?: timeSlotGroups.findFirstAvailableDay()?.day ?: days.first()
        binding.loadingSpinner.setItems(days, targetDay)
        // Cannot throw, because targetDay always comes from the days list built from these same
        // groups.
        val slotGroup = timeSlotGroups.groups.first { it.day == targetDay }
        val group = slotGroup.slots
        // The first available slot of the target day, computed only when a fallback is needed.
        val defaultSlot = lazy(LazyThreadSafetyMode.NONE) { group.firstOrNull { it.available } }
        val targetSlot = when {
            selectedSlot != null ->
                group.firstOrNull { (it.payload as TimeSlot).id == selectedSlot.id } ?: defaultSlot.value
            // Keeps the same clock time across days. For example, 10:00–11:00 on one day maps to
            // 10:00–11:00 on the next day, but only if that slot is available. An unavailable slot
            // on the same date is kept, so the footer can explain it.
            selectedItem != null -> {
                val old = selectedItem.payload as TimeSlot
                group.firstOrNull { sameTime(it.payload as TimeSlot, old) }
                    ?.takeIf {
                        val new = it.payload as TimeSlot
                        old.date == new.date || new.available
                    } ?: defaultSlot.value
            }
            else -> defaultSlot.value
        }
        // When no slot is available, the first slot is still selected, and the confirm button is
        // then disabled.
        binding.sendSpinner.setItems(slotGroup.slots, targetSlot ?: group.firstOrNull())
        updateConfirmButton()
    }

    /**
     * The footer shows the unavailable message only while the spinners hold items and the
     * selection is missing or unavailable. Select is enabled only for an available slot.
     */
    private fun updateConfirmButton() {
        val selectedTimeSlot = binding.sendSpinner.selectedItem
        val selected = selectedTimeSlot?.available == true
        binding.footerView.isVisible = !areSpinnersEmpty() && !selected
        binding.footerView.text = binding.footerView.context.getString(R.string.slot_unavailable_message)
        binding.selectButton.isEnabled = !areSpinnersEmpty() && selected
    }

    /**
     * Enables the picker and shows the status message only when both spinners are empty.
     */
    private fun selectLaterMode() {
        binding.viewHelper.isEnabled = true
        binding.viewHelper.isVisible = !areSpinnersEmpty()
        binding.statusView.isVisible = areSpinnersEmpty()
        binding.statusView.setText(if (nowAllowed) R.string.empty_slots_later_message else R.string.empty_slots_message)
        binding.deliveryNowButton.isActivated = false
        binding.deliveryLaterButton.isActivated = true
        updateConfirmButton()
    }

    /**
     * Keeps the picker visible but disabled. When now is not allowed but slots exist, it shows the
     * footer and logs the banner event. Select is enabled exactly when nowAllowed is true.
     */
    private fun selectNowMode() {
        binding.viewHelper.isEnabled = false
        binding.viewHelper.isVisible = !areSpinnersEmpty()
        val isVisible = !nowAllowed && !areSpinnersEmpty()
        if (isVisible) {
            HdBannerEvents.hdBannerShown(AnalyticsManager)
        }
        binding.footerView.isVisible = isVisible
        binding.footerView.text = binding.footerView.context.getString(R.string.now_unavailable_message)
        binding.statusView.isVisible = areSpinnersEmpty()
        binding.statusView.setText(if (nowAllowed) R.string.empty_slots_now_message else R.string.empty_slots_message)
        binding.deliveryNowButton.isActivated = true
        binding.deliveryLaterButton.isActivated = false
        binding.selectButton.isEnabled = nowAllowed
    }

    /**
     * Compares only the hour and minute of the start and end times, ignoring date and seconds.
     */
    private fun sameTime(a: TimeSlot, b: TimeSlot) =
        a.startTime.hour == b.startTime.hour &&
            a.startTime.minute == b.startTime.minute &&
            a.endTime.hour == b.endTime.hour &&
            a.endTime.minute == b.endTime.minute

    private fun createBinding(context: Context) = CheckoutActionBinding.inflate(LayoutInflater.from(context))

    /**
     * True only when both spinners have no items.
     */
    private fun areSpinnersEmpty() = binding.loadingSpinner.hasNoItems() && binding.sendSpinner.hasNoItems()

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun onNowClicked(view: View) {
        selectNowMode()
    }

    private fun onLaterClicked(view: View) {
        selectLaterMode()
    }

    private fun onSelectClicked(view: View) {
        confirmSelection()
    }

    /**
     * Day and slot changes both recompute the whole selection with no explicit slot, so the
     * previous item drives the result.
     */
    private fun onDaySelected(item: SpinnerItem) {
        updateSelection()
    }

    private fun onSlotSelected(item: SpinnerItem) {
        updateSelection()
    }

    /**
     * The mode is read from the now button's activated state. In later mode, select is enabled
     * only when an available slot is selected, so the selectedItem is present.
     */
    private fun confirmSelection() {
        onSelectClickListener(
            when {
                binding.deliveryNowButton.isActivated -> SlotSelection.SlotNone
                else -> SlotSelection.SlotChosen((binding.sendSpinner.selectedItem!!.payload as TimeSlot))
            },
        )
        dismiss()
    }

    private class TimeSlotGroups(
        private val context: Context,
        private val uiLocalizator: DateFormatter,
        timeSlots: List<TimeSlot>,
        nowEpochSeconds: Long?,
    ) {
        /**
         * Epoch seconds are converted in the device's default zone. Null falls back to the current
         * time.
         */
        private val now =
            nowEpochSeconds?.let {
                LocalDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault())
            } ?: LocalDateTime.now()
        val groups: List<DayGroup>

        init {
            // groupBy keeps the first-seen order of dates, so days appear in input order, not
            // sorted.
            groups =
                timeSlots
                    .filter(::isUpcoming)
                    .groupBy { it.date }
                    .map { (day, items) -> DayGroup(day.toDayItem(), items.map { it.toSlotItem() }) }
        }

        private fun LocalDate.toDayItem() =
            SpinnerItem(
                name =
                    if (this == LocalDate.now()) {
                        context.getString(R.string.today)
                    } else {
                        uiLocalizator.formatDateShort(this)
                    },
                payload = this,
            )

        private fun TimeSlot.toSlotItem() =
            SpinnerItem(
                name =
                    context.getString(
                        R.string.time_slot_range,
                        uiLocalizator.formatTime(startTime),
                        uiLocalizator.formatTime(endTime),
                    ),
                payload = this,
                available = available,
            )

        /**
         * Null when no day has an available slot.
         */
        fun findFirstAvailableDay() = groups.firstOrNull { it.slots.any(SpinnerItem::available) }

        /**
         * A slot starting exactly at the reference time is kept.
         */
        fun isUpcoming(slot: TimeSlot) =
            LocalDateTime.of(slot.date, slot.startTime) >= now

        class DayGroup(
            val day: SpinnerItem,
            val slots: List<SpinnerItem>,
        )
    }
}
