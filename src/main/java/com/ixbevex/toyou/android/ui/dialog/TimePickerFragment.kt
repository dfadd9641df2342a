/*
 * Shows a platform time picker that opens on the hour and minute of a date given in epoch
 * milliseconds, in 12- or 24-hour form. It returns that same date with the chosen hour and minute
 * through the callback set with setOnTimeChanged. newInstance writes the arguments, and onCreate
 * reads them back before the dialog is built.
 */
package com.ixbevex.toyou.android.ui.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.ixbevex.android.apps.toyou.R

import org.joda.time.DateTime

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {

        private const val PARAM_DATE = "param_date"
        private const val PARAM_IS_24_TIME_FORMAT = "param_is_24_time_format"

        @JvmStatic
        fun newInstance(date: Long, is24HourFormat: Boolean): TimePickerFragment {
            val fragment = TimePickerFragment()
            fragment.arguments = Bundle().apply {
                putLong(PARAM_DATE, date)
                putBoolean(PARAM_IS_24_TIME_FORMAT, is24HourFormat)
            }
            return fragment
        }

    }

    private lateinit var dateTime: DateTime

    private var is24HourFormat: Boolean = false

    /**
     * Not stored in the arguments, so it is null after the fragment is recreated until it is set
     * again.
     */
    private var onTimeChanged: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateTime = DateTime(requireArguments().getLong(PARAM_DATE))
        is24HourFormat = requireArguments().getBoolean(PARAM_IS_24_TIME_FORMAT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TimePickerDialog(activity, this, dateTime.hourOfDay, dateTime.minuteOfHour, is24HourFormat).apply {
            // Replaces the button labels with app strings. Inside apply, `this` is the dialog,
            // which stays the click handler, so OK still leads to onTimeSet.
            setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.common_button_ok), this)
            setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.common_button_cancel), this)
        }
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour and minute change. For example, 10:05:30 with 14 and 45 picked becomes
        // 14:45:30 on the same day.
        val result = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
        onTimeChanged?.invoke(result.millis)
    }

    fun setOnTimeChanged(onChanged: (Long) -> Unit) {
        onTimeChanged = onChanged
    }

}
