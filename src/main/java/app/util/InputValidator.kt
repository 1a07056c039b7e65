package app.util

import app.text.TextValue
import h.k.k_2

/**
 * Business model that validates the contents of an observable input
 */
class InputValidator(val inputObservable: k_2<String>,
                     val errorObservable: k_2<String>,
                     val validator: TextValue?) {

    fun isValid(): Boolean {

        // A null validator counts as invalid.
        val isValidCompany = validator?.isNonBlank(inputObservable.g) ?: false

        var value: String? = null

        // On failure the error text comes from the validator; on success null is published to
        // clear any earlier error.
        if (!isValidCompany) {
            value = validator?.getText()
        }

        errorObservable.a(value)

        // Valid exactly when no error text was set, so an invalid input whose validator yields
        // null text also reports valid.
        return value == null
    }
}
