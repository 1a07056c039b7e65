// Stand-in for the chips input of com.tylersuehr:chips, which the registry does not serve: a row
// that shows the title of each chip it is given, and removes a chip on request.
package com.tylersuehr.chips

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

abstract class Chip {
    abstract val title: String
}

class ChipsInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val chips = ArrayList<Chip>()

    fun addSelectedChip(chip: Chip) {
        chips.add(chip)
        val padding = (8 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = chip.title
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.LTGRAY)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }

    fun removeSelectedChip(chip: Chip) {
        val index = chips.indexOf(chip)
        if (index >= 0) {
            chips.removeAt(index)
            removeViewAt(index)
        }
    }
}
