/*
 * Shows a date-picker dialog seeded from an epoch-millis argument and reports the picked date back
 * as epoch millis. newInstance puts the millis into the arguments, onCreate turns them into a
 * DateTime, onCreateDialog seeds the picker from it, and onDateSet swaps in the picked year, month
 * and day while keeping the original time of day. The result goes only to the listener given to
 * setOnChanged.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import org.joda.time.DateTime

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        private val ARG_DATE = "param_date"
        fun newInstance(
            date: kotlin.Long
        ): DatePickerFragment {
            val args = Bundle()
            args.putLong(ARG_DATE, date)
            return DatePickerFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Receives the picked date as a Long typed as Any; while it is null, a pick is dropped.
     */
    private var onChanged: ((Any) -> Unit)? = null
    fun setOnChanged(onChanged: (Any) -> Unit) {
        this.onChanged = onChanged
    }

    private lateinit var dateTime: DateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not built with an arguments bundle, as
        // newInstance does.
        val millis = requireArguments().getLong(ARG_DATE)
        dateTime = DateTime(millis)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ) : Dialog {
        val context = requireContext()
        val year = dateTime.year
        // DatePickerDialog works with zero-based months
        val month = dateTime.monthOfYear - 1
        val day = dateTime.dayOfMonth
        return DatePickerDialog(
            context,
            this,
            year,
            month,
            day
        ).apply {
            // Days before the current moment cannot be picked.
            datePicker.minDate = DateTime.now().millis
        }
    }

    override fun onDateSet(
        view: DatePicker?,
        year: kotlin.Int,
        month: kotlin.Int,
        dayOfMonth: kotlin.Int
    ) {
        var scheduledTime = dateTime.withYear(
            year
        )
        // Adding 1 turns the picker's zero-based month back into the month number, so picker month
        // 0 becomes January (1).
        scheduledTime = scheduledTime
            .withMonthOfYear(month + 1)
        scheduledTime = scheduledTime
            .withDayOfMonth(dayOfMonth)

        // The callback receives the millis of the new value, not a date object.
        onChanged?.invoke(scheduledTime.millis)
    }

}
