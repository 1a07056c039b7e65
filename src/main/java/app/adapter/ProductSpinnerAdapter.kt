package app.adapter

/**
 * The discount types of the product form's spinner, in spinner order: no discount first, then the
 * keys that [app.util.Utils.applyDiscount] knows.
 */
class ProductSpinnerAdapter {

    companion object {

        fun discountTypes(): List<String> = listOf("none", "amount-per-item", "amount-flat", "percentage")

        fun typeAt(types: List<String>, position: Int?): String = types.getOrElse(position ?: 0) { types[0] }

        // An unknown or missing type selects "no discount".
        fun indexOf(types: List<String>, type: String?): Int = types.indexOf(type).coerceAtLeast(0)
    }
}
