/*
 * Shows a time-picker dialog seeded from an epoch-millis argument and reports the picked time back
 * as epoch millis. newInstance stores the millis and the 24-hour flag, onCreate reads both back,
 * onCreateDialog seeds the dialog's hour and minute, and onTimeSet swaps in the picked hour and
 * minute. The result goes only to the listener given to setOnChanged.
 */
package app.dialog

import com.ixbevex.coreui.R

import android.app.AlertDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import org.joda.time.DateTime

class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        private val ARG_DATE = "param_date"

        private val ARG_IS_24_HOUR = "param_is_24_time_format"

        fun newInstance(
            date: kotlin.Long,
            is24Hour: kotlin.Boolean
        ): TimePickerFragment {
            val args = Bundle()
            args.putLong(ARG_DATE, date)
            args.putBoolean(ARG_IS_24_HOUR, is24Hour)
            return TimePickerFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var dateTime: DateTime
    /**
     * Stays false until onCreate reads the flag from the arguments.
     */
    private var is24Hour: kotlin.Boolean = false

    private var onChanged: ((Any) -> Unit)? = null
    fun setOnChanged(onChanged: (Any) -> Unit) {
        this.onChanged = onChanged
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateTime = DateTime(
            requireArguments().getLong(ARG_DATE)
        )
        is24Hour = requireArguments().getBoolean(ARG_IS_24_HOUR)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ) : Dialog {
        val context = activity
        val hour = dateTime.hourOfDay
        val minute = dateTime.minuteOfHour
        return TimePickerDialog(
            context,
            this,
            hour,
            minute,
            is24Hour
        ).apply {
            // Inside apply, this is the dialog itself, so each button keeps the dialog's own click
            // handling, and the positive button still ends in onTimeSet; only the labels come from
            // string resources.
            setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(app.resources.R.string.dialog_positive),
                this
            )
            setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(app.resources.R.string.dialog_negative),
                this
            )
        }
    }

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: kotlin.Int,
        minute: kotlin.Int
    ) {
        // Only the hour and minute change, and the date, seconds and millis are kept: a start of
        // 10:30:15 and a pick of 14:05 give 14:05:15 on the same day.
        var scheduledTime = dateTime.withHourOfDay(
            hourOfDay
        )
        scheduledTime = scheduledTime
            .withMinuteOfHour(minute)

        // The callback receives the millis of the new value, not a date object.
        onChanged?.invoke(scheduledTime.millis)
    }

}
