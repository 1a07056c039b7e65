/*
 * Shows a DatePickerDialog whose date callback goes straight to the listener handed to
 * newInstance.
 */
package app.pdf

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker dialog opened on the given date (epoch milliseconds; today when null).
 */
class DatePickerFragment : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        // A missing, zero or negative date keeps today. Calendar's zero-based month suits the
        // dialog as it is.
        arguments?.getLong(ARGS_DATE)?.takeIf { it > 0 }?.let { calendar.timeInMillis = it }
        return DatePickerDialog(requireContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    companion object {
        private const val ARGS_DATE = "args_date"

        fun newInstance(date: Long?, listener: DatePickerDialog.OnDateSetListener) = DatePickerFragment().apply {
            // A null date is stored as 0, which onCreateDialog reads as today.
            arguments = Bundle().apply { putLong(ARGS_DATE, date ?: 0L) }
            this.listener = listener
        }
    }
}
