package app.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The discount types of the product form's spinner, in spinner order: no discount first, then the
 * keys that [app.util.Utils.applyDiscount] knows.
 */
class ProductSpinnerAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, listOf("No discount", "Per item", "Flat", "Percent")) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    companion object {

        /**
         * Index i matches label i of the spinner, so both lists must keep the same order.
         */
        fun discountTypes(): List<String> = listOf("none", "amount-per-item", "amount-flat", "percentage")

        /**
         * A null or out-of-range position falls back to the first type. An empty list throws.
         */
        fun typeAt(types: List<String>, position: Int?): String = types.getOrElse(position ?: 0) { types[0] }

        // An unknown or missing type selects "no discount".
        fun indexOf(types: List<String>, type: String?): Int = types.indexOf(type).coerceAtLeast(0)
    }
}
