package app.viewmodel

import androidx.lifecycle.ViewModel
import app.models.Product

/**
 * The product list's picker state: in picker mode the chips input shows the products chosen so far.
 */
class ChipsViewModel : ViewModel() {
    var pickerEnabled = false
    val selectedProducts = ArrayList<Product>()

    fun isSearchVisible(): Boolean {
        return pickerEnabled
    }
}
