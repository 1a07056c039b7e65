/*
 * Offers a fixed list of date patterns to a spinner and maps a saved pattern back to its position.
 * Each pattern is wrapped in DateFormat, whose toString is the text the spinner row shows.
 */
package app.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The date patterns offered in Settings, the default "MMM-dd-yyyy" first.
 */
class DateFormatAdapter(context: Context) :
    ArrayAdapter<DateFormatAdapter.DateFormat>(context, android.R.layout.simple_spinner_item, FORMATS.map { DateFormat(it) }) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getItem(position: Int): DateFormat = super.getItem(position)!!

    class DateFormat(val format: String) {
        override fun toString() = format
    }

    companion object {
        /**
         * Order matters: findPosition returns an index into this list, and index 0 is its
         * fallback.
         */
        private val FORMATS = listOf("MMM-dd-yyyy", "dd-MMM-yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "dd.MM.yyyy")

        // An unknown format selects the default.
        fun findPosition(format: String?): Int = FORMATS.indexOf(format).coerceAtLeast(0)
    }
}
