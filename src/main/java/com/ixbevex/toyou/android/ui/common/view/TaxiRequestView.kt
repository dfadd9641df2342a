/*
 * A vertical taxi request form with pick-up, drop-off, payment, note and promo-code rows, plus
 * optional ride-later date and time rows. Clicks and note edits go to callbacks the host registers
 * through the setters. The view itself holds only the chosen ride time and the 24-hour flag.
 * showDateSelector reveals the date and time rows, labels them from the stored time and reports
 * that time. Each picker result then passes through commitPickedTime, which rejects past times,
 * stores accepted ones, notifies the host and relabels the row. Promo-code calls are passed
 * straight to the embedded PromoCodeTaxiView.
 */
package com.ixbevex.toyou.android.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.di.providers.setVisible
import app.resources.ColorIds
import app.resources.ResourceIds
import com.ixbevex.coreui.views.PromoCodeTaxiView
import com.ixbevex.toyou.android.databinding.ViewTaxiRequestBinding
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import com.ixbevex.toyou.android.ui.base.mvp.BaseActivity
import com.ixbevex.toyou.android.ui.dialog.DatePickerFragment
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.toyou.android.ui.dialog.TimePickerFragment
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.jakewharton.rxbinding3.widget.textChanges
import org.joda.time.DateTime
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Locale

internal class TaxiRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToRoot true adds the layout's children directly into this LinearLayout.
     */
    private val binding = ViewTaxiRequestBinding.inflate(LayoutInflater.from(context), this, true)

    private var onPickUpClick: (() -> Unit)? = null
    private var onPaymentClick: (() -> Unit)? = null
    private var onDropOffClick: (() -> Unit)? = null
    private var onCommentChanged: ((String) -> Unit)? = null
    private var onDateTimeChanged: ((Long) -> Unit)? = null
    /**
     * The default ride time is 30 minutes after the view is built; a view built at 10:00 starts at
     * 10:30. This value changes only when a picked time is accepted.
     */
    private var selectedTimeMillis: Long = DateTime.now().plusMinutes(MINUTES_AHEAD).millis
    private var is24HourFormat: Boolean = false

    init {
        orientation = VERTICAL
        binding.apply {
            taxiPickUp.setOnClickListener { onPickUpClick?.invoke() }
            // Together with the next line, this lets a tap focus the note and bring up the
            // keyboard.
            taxiNote.isFocusable = true
            taxiNote.isFocusableInTouchMode = true
            taxiDropOff.setOnClickListener { onDropOffClick?.invoke() }
            taxiPaymentMethod.setOnClickListener { onPaymentClick?.invoke() }

            // RxBinding's textChanges emits the current text on subscribe, so the optional hint is
            // set at once. The comment listener is still null at that point, so that first value
            // does not reach the host.
            taxiNote.textChanges()
                .map { it.toString() }
                .subscribe(
                    { text ->
                        taxiNoteOptional.setVisible(text.isEmpty())
                        onCommentChanged?.invoke(text)
                    },
                    { }
                )
        }
    }


    /**
     * The prefix is the localized "today" string followed by a space when the selected day is
     * today, and empty otherwise.
     */
    private fun getDatePrefix(): String {
        return if (isToday(selectedTimeMillis)) "${context.getString(ResourceIds.today)} " else ""
    }

    /**
     * Compares calendar dates in the default time zone, so the time of day is ignored; 23:59
     * yesterday is not today.
     */
    private fun isToday(timeMillis: Long): Boolean {
        val today = LocalDate.now()
        val selected = LocalDate(timeMillis)
        return today.compareTo(selected) == 0
    }

    private fun showDatePicker() {
        // Pickers need a BaseActivity's fragment manager. In any other context nothing is shown.
        val baseActivity = context as? BaseActivity ?: return
        val timePicker = DatePickerFragment.newInstance(selectedTimeMillis)
        timePicker.setOnDateChanged { millis ->
            commitPickedTime(millis, baseActivity) {
                // The prefix is recomputed here because commitPickedTime has already stored the
                // new time, so picking today's date adds the prefix and picking another date drops
                // it.
                binding.taxiLaterDateValue.text =
                    "${getDatePrefix()}${
                        SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(it)
                    }"
            }
        }
        timePicker.show(baseActivity.supportFragmentManager, DIALOG_TAG)
    }

    /**
     * A time more than two minutes in the past is refused with an information dialog, and the
     * stored time and labels stay as they were. Example: at 12:00:00 the cutoff is 11:58:00, so
     * 11:59 is accepted and 11:57 is refused.
     */
    private fun commitPickedTime(millis: Long, baseActivity: BaseActivity, block: (Long) -> Unit) {
        val nowWithMinuteBuffer = System.currentTimeMillis() - PAST_TOLERANCE_MILLIS
        if (millis < nowWithMinuteBuffer) {
            DialogFactory
                .informationDialog(
                    context,
                    ResourceIds.pastTimeTitle,
                    ResourceIds.pastTimeMessage
                )
                .show(baseActivity.supportFragmentManager, DIALOG_TAG)
            // Times too far in the past are rejected and not stored
            return
        }

        // The value is stored before the callback and label block run, so both see the new time.
        selectedTimeMillis = millis
        onDateTimeChanged?.invoke(selectedTimeMillis)
        block(millis)
    }

    private fun showTimePicker() {
        val baseActivity = context as? BaseActivity ?: return
        // The picker opens at the current selection, in 12- or 24-hour mode according to the flag.
        val timePicker = TimePickerFragment.newInstance(selectedTimeMillis, is24HourFormat)
        timePicker.setOnTimeChanged { millis ->
            commitPickedTime(millis, baseActivity) {
                binding.taxiLaterTimeValue.text =
                    SimpleDateFormat(if (is24HourFormat) TIME_PATTERN_24 else TIME_PATTERN, Locale.getDefault()).format(it)
            }

        }
        timePicker.show(baseActivity.supportFragmentManager, DIALOG_TAG)
    }

    /**
     * Both a null and an empty address count as no drop-off. In that case the text uses the
     * empty-address colour and the title is hidden.
     */
    fun showDropOf(address: String?) {
        val state = !address.isNullOrEmpty()
        binding.taxiDropOffText.setTextColor(context.getColor(if (state) ColorIds.addressFilled else ColorIds.addressEmpty))
        binding.taxiDropOffText.text = address
        binding.taxiDropOffText.setTextColor(context.getColor(if (state) ColorIds.addressFilled else ColorIds.addressEmpty))
        binding.taxiDropOffTitle.setVisible(state)
        binding.taxiDropOffTitle.gravity = if (!state) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
    }

    /**
     * The pick-up row is forced visible whenever an address arrives.
     */
    fun showPickUp(address: String) {
        binding.taxiPickUp.setVisible(true)
        binding.taxiPickUpText.text = address
    }

    fun setPromoCode(promoCode: String?) {
        binding.promoCodeTaxiView.setPromoCode(promoCode)
    }

    fun showPromoApplied(code: String?, price: String?, newTotalPrice: Boolean) {
        // A null code is passed as an empty string.
        binding.promoCodeTaxiView.showDiscount(code.orEmpty(), price, newTotalPrice)

    }

    fun showPromoError(code: String?) {
        binding.promoCodeTaxiView.showPromoError(code.orEmpty())

    }

    /**
     * The code stays in the field, locked, with the progress view in place of the apply button.
     */
    fun showPromoProgress(code: String?) {
        binding.promoCodeTaxiView.showAppliedPromo(code.orEmpty())
    }

    fun setPromoCodeListener(listener: PromoCodeTaxiView.TaxiPromoListener) {
        binding.promoCodeTaxiView.setListener(listener)
    }

    /**
     * No payment, or cash where the ride takes no cash, shows the payment-method prompt in the
     * accent colour; any other payment shows its short caption.
     */
    fun showSelectedPayment(isCashAvailable: Boolean, payment: PaymentMethod?) {
        // With no payment, the prompt is shown. Cash also shows the prompt when isCashAvailable is
        // false; with cash available it shows its shortCaption like any other method.
        if (payment == null || (!isCashAvailable && payment.paymentKind == PaymentKind.CASH)) {
            binding.taxiPaymentMethodValue.setText(ResourceIds.paymentMethodTitle)
            binding.taxiPaymentMethodValue.setTextColor(context.getColor(ColorIds.accentTextColor))
        } else {
            binding.taxiPaymentMethodValue.text = payment.shortCaption
            binding.taxiPaymentMethodValue.setTextColor(context.getColor(ColorIds.primaryTextColor))
        }
    }

    fun setKeyboardIsShown(isShown: Boolean) {
        // The note row hides only while the keyboard is up and the promo field has focus, so
        // typing in the note itself leaves it visible.
        binding.taxiNoteContainer.isVisible = !(isShown && binding.promoCodeTaxiView.hasFocus())
    }

    /**
     * The flag is read when the time label is formatted and when the picker is created, so set it
     * before showDateSelector for the first label to use it.
     */
    fun setIs24HourFormat(it: Boolean) {
        is24HourFormat = it
    }

    fun setOnCommentChanged(listener: (String) -> Unit) {
        onCommentChanged = listener
    }

    fun setOnDateTimeChanged(listener: (Long) -> Unit) {
        onDateTimeChanged = listener
    }

    fun setOnPickUpClick(listener: (() -> Unit)?) {
        onPickUpClick = listener
    }

    fun setOnDropOffClick(listener: (() -> Unit)?) {
        onDropOffClick = listener
    }

    fun setOnPaymentClick(listener: (() -> Unit)?) {
        onPaymentClick = listener
    }

    /**
     * Also reports the current time even if the user never picks one, so the host always holds a
     * ride time once the rows are shown.
     */
    fun showDateSelector() {
        binding.taxiRideLater.setVisible(true)
        binding.taxiRideLaterDivider.setVisible(true)
        binding.taxiLaterDate.setOnClickListener { showDatePicker() }
        binding.taxiLaterDateValue.text =
            "${getDatePrefix()}${
                SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(
                    selectedTimeMillis
                )
            }"
        binding.taxiLaterTime.setOnClickListener { showTimePicker() }
        binding.taxiLaterTimeValue.text =
            SimpleDateFormat(if (is24HourFormat) TIME_PATTERN_24 else TIME_PATTERN, Locale.getDefault()).format(selectedTimeMillis)
        onDateTimeChanged?.invoke(selectedTimeMillis)
    }

    private companion object {
        const val DIALOG_TAG = "dialog_tag"
        const val DATE_PATTERN = "MMM d"
        const val TIME_PATTERN = "h:mm a"
        const val TIME_PATTERN_24 = "HH:mm"
        /**
         * Two minutes in milliseconds: 2 × 60 × 1000 = 120000.
         */
        const val PAST_TOLERANCE_MILLIS = 2 * 60 * 1000
        const val MINUTES_AHEAD = 30
    }
}
