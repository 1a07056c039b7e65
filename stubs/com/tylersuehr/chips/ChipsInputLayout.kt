// Stand-in for the chips input of com.tylersuehr:chips, which the registry does not serve: a row
// that shows the title of each chip it is given.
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

    fun addSelectedChip(chip: Chip) {
        val padding = (8 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = chip.title
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.LTGRAY)
            setPadding(padding, padding / 2, padding, padding / 2)
        })
    }
}
