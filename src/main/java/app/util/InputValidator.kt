/*
 * Validates an observable text input through a TextValue and mirrors the outcome into an error
 * observable.
 */
package app.util

import androidx.databinding.ObservableField
import app.text.TextValue

/**
 * Business model that validates the contents of an observable input
 */
class InputValidator(@JvmField val inputObservable: ObservableField<String>,
                     @JvmField val errorObservable: ObservableField<String>,
                     val validator: TextValue?) {

    fun isValid(): Boolean {

        // A null validator makes the input invalid with a null error. A valid input also sets the
        // error to null, which clears any earlier message.
        val isValidInput = validator?.isNonEmpty(inputObservable.get()) ?: false

        var value: String? = null

        if (!isValidInput) {
            value = validator?.error
        }

        errorObservable.set(value)

        return isValidInput
    }
}
