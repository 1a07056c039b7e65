/*
 * Holds one charge row as observable strings for binding. The Long id is kept as text, so 42
 * becomes "42".
 */
package app.viewmodel

import androidx.databinding.ObservableField

import androidx.lifecycle.ViewModel

class ItemState(id: Long, name: String?, amount: String) : ViewModel() {

    val id: ObservableField<String> = ObservableField("$id")
    val name: ObservableField<String> = ObservableField(name)
    val amount: ObservableField<String> = ObservableField(amount)

}
