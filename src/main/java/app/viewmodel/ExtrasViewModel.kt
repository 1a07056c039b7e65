/*
 * Holds one editable extra-field row as two bindable observables, giving a missing label a
 * numbered placeholder.
 */
package app.viewmodel

import androidx.databinding.ObservableField

class ExtrasViewModel(
    label: String?,
    value: String?,
    val extraId: Int,
    val position: Int
) {

    /**
     * Exposed as plain public fields to Java and data binding.
     */
    @JvmField
    var label = ObservableField("")
    @JvmField
    var value = ObservableField("")

    init {
        // A null or empty label at position 3 becomes "New Field 3".
        this.label.set(
            if (label.isNullOrEmpty()) {
                "New Field $position"
            } else {
                label
            }
        )
        this.value.set(
            if (value.isNullOrEmpty()) {
                ""
            } else {
                value
            }
        )
    }

}
