/*
 * Shows a platform date picker that opens on a date given in epoch milliseconds and hands back the
 * chosen date, keeping the original time of day, through the callback set with setOnDateChanged.
 */
package com.ixbevex.toyou.android.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import org.joda.time.DateTime

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {

        private const val PARAM_DATE = "param_date"

        fun newInstance(date: Long): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.arguments = Bundle().apply {
                putLong(PARAM_DATE, date)
            }
            return fragment
        }

    }

    private lateinit var dateTime: DateTime

    /**
     * The callback is not saved in the arguments, so after the fragment is recreated it stays null
     * until it is set again.
     */
    private var onDateChanged: ((Long) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateTime = DateTime(requireArguments().getLong(PARAM_DATE))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Joda months run from 1 to 12 and the platform dialog's from 0 to 11, so March is passed
        // as 2. Days before now cannot be picked.
        return DatePickerDialog(requireContext(), this, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth).apply {
            datePicker.minDate = DateTime.now().millis
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Converts the month back, so 2 becomes 3. The hour, minute and zone of the original date
        // are kept.
        val result = dateTime.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth)
        onDateChanged?.invoke(result.millis)
    }

    fun setOnDateChanged(onChanged: (Long) -> Unit) {
        onDateChanged = onChanged
    }

}
