package app.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Report periods for a spinner: position i stands for the last DAYS[i] days.
 */
class PeriodSpinnerAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    companion object {
        private val DAYS = intArrayOf(7, 30, 90, 365)

        /**
         * The labels follow DAYS, so label i and getDayDiff(i) agree. For example, "Last 30 days"
         * gives 30.
         */
        fun getItems(): List<String> = DAYS.map { "Last $it days" }

        /**
         * A null position reads as the first period, 7 days. A position outside 0..3 throws.
         */
        fun getDayDiff(position: Int?): Int = DAYS[position ?: 0]
    }
}
