package app.viewmodel

import androidx.databinding.ObservableField

import h.q.x

/**
 * Id is held as text so it can bind to a text field.
 */
class ItemState(id: Long, name: String?, amount: String) : x() {

    val id: ObservableField<String> = ObservableField("$id")
    val name: ObservableField<String> = ObservableField(name)
    val amount: ObservableField<String> = ObservableField(amount)

}
