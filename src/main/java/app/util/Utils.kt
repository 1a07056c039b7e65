/*
 * Parses and formats money and totals invoice lines, discounts, charges and tax. summarize calls
 * applyDiscount for each product and formatMoney for the total. calculateTax rounds by pairing
 * formatMoney with parseAmount. Both parse helpers strip commas and fall back to 0.0, but they log
 * only bad number text. The bundle helpers read the saved-state bundle before the arguments
 * bundle.
 */
package app.util

import android.os.Build
import android.os.Bundle
import app.model.AdditionalCharge
import app.model.Invoice
import app.models.Product
import com.crashlytics.android.Crashlytics
import androidx.databinding.ObservableField
import java.util.Locale

/**
 * App utility related methods
 */
class Utils {

    companion object {

        /**
         * Checks the device is lollipop or later
         */
        fun isLollipopOrLater(): Boolean {
            val sdkVersion = Build.VERSION.SDK_INT
            return sdkVersion >= Build.VERSION_CODES.LOLLIPOP
        }

        fun parseAmount(amount: String?): Double {
            return try {
                // Commas are removed first, so 1,234.50 gives 1234.5. Null is turned into a
                // NullPointerException so that both failure paths return 0.0.
                amount?.replace(",", "")?.toDouble() ?: throw NullPointerException()

            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                Crashlytics.logException(nfe)
                0.0

            } catch (npe: NullPointerException) {
                npe.printStackTrace()
                0.0
            }
        }

        fun getStringArg(
                key: String,
                savedInstance: Bundle?,
                args: Bundle?,
                defaultValue: String
        ): String {
            // Bundle.getString with a default returns the default when the key is missing. So a
            // non-null savedInstance ends the lookup, and args is read only when savedInstance is
            // null.
            return savedInstance?.getString(key, defaultValue) ?:
            args?.getString(key, defaultValue) ?:
            defaultValue
        }

        fun getBooleanArg(
                key: String,
                savedState: Bundle?,
                arguments: Bundle?
        ): Boolean {
            // This follows the same order as getStringArg: a non-null savedState decides the
            // result even when the key is absent from it.
            return savedState?.getBoolean(key, false) ?:
            arguments?.getBoolean(key, false) ?:
            false
        }

        fun formatMoney(money: Double): String {
            // A decimal point in every locale, so the result round-trips through parseAmount.
            return String.format(Locale.US, "%.02f", money)
        }

        fun summarize(list: ArrayList<Product>): ProductRawHolder {

            val listAsString = StringBuilder()
            var total = 0.0
            var taxableTotal = 0.0

            for (product in list) {

                val totalDiscount = applyDiscount(product.price, product.quantity, product.discount, product.discountType)
                // Example: price 10, quantity 3 and an amount-per-item discount of 2 give a
                // discount of 6 and a line total of 24.
                val localTotal = (product.price * product.quantity) - totalDiscount


                total += localTotal

                // Every line counts toward total, but only taxable lines count toward
                // taxableTotal.
                if (product.taxable) {
                    taxableTotal += localTotal
                }

                listAsString.append(product.name).append(',')
            }


            if (listAsString.isNotEmpty()) {
                // Drops the trailing comma, so products A and B give A,B; an empty list leaves an
                // empty string and a total of 0.00.
                listAsString.setLength(listAsString.length - 1);
            }

            return ProductRawHolder(
                    totalPrice = total,
                    formattedTotal = formatMoney(total),
                    taxableTotal = taxableTotal,
                    formattedProductList = listAsString.toString()
            )

        }

        fun parseObservableAmount(input: ObservableField<String>): Double {
            return try {
                val amountStripped = input.get()?.replace(",", "")
                // Follows the same rules as parseAmount: a null field value yields 0.0 without
                // logging.
                amountStripped?.toDouble() ?: throw NullPointerException()

            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
                Crashlytics.logException(nfe)
                0.0
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
                0.0
            }

        }

        fun percentOf(percent: Double, value: Double): Double {
            return (percent / 100.0) * value
        }

        fun applyDiscount(unitPrice: Double, quantity: Int, discount: Double, type: String?): Double {

            // The percentage case takes discount percent of the line total, so discount 10, unit
            // price 20 and quantity 3 give 6. A null or unknown type gives no discount.
            return when (type) {
            // discount gets applied to each product quantity
                "amount-per-item" -> quantity * discount

            // discount applied once to the whole line
                "amount-flat" -> discount

            // discount is calculated as a percentage of the line total
                "percentage" -> discount * ((unitPrice * quantity) / 100.0)

                else -> 0.0
            }

        }

        /**
         * Returns [valueToClamp] - [deduction], or [minimum] if that result
         * is not less than [minimum]
         */
        fun clampToMinimum(valueToClamp: Double, deduction: Double, minimum: Double): Double {
            val deducted = valueToClamp - deduction
            // Returns the smaller of the deducted value and minimum. For example, 10 minus 3 with
            // minimum 5 gives 5, while 10 minus 8 gives 2.
            return if (deducted < minimum) {
                deducted
            } else {
                minimum
            }
        }

        fun calculateDiscount(discountType: String?, totalPrice: Double, amount: Double): Double {
            // percentOf only multiplies, so the swapped arguments still give amount percent of
            // totalPrice; a total of 200 with amount 10 gives 20.
            return when (discountType) {
                "amount-flat" -> amount
                "percentage" -> percentOf(totalPrice, amount)
                else -> 0.0
            }
        }

        fun sumAdditionalCharges(invoice: Invoice?): Double {

            var total = 0.0

            // A null invoice or a null charge list gives 0.0.
            invoice?.charges?.forEach { charge: AdditionalCharge ->
                total += charge.amount
            }

            return total
        }

        /**
         * Rounds to two decimals by formatting and parsing back, e.g. 1.234 gives 1.23.
         */
        fun calculateTax(amount: Double): Double {
            // formatMoney writes a dot decimal separator with no grouping, so parseAmount can read
            // the rounded text back.
            val formatted = formatMoney(amount)
            return parseAmount(formatted)
        }

    }

    /**
     * Basic holder class used in [summarize]
     */
    data class ProductRawHolder(
            val totalPrice: Double,
            val formattedTotal: String,
            val taxableTotal: Double,
            val formattedProductList: String
    )

}
