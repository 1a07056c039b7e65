package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.mapper.ProductRepository
import app.models.Product

/**
 * The product list's state: the search, and in picker mode the products chosen so far, which the
 * chips input shows.
 */
class ChipsViewModel(private val productRepository: ProductRepository) : ViewModel() {
    var pickerEnabled = false
    /**
     * Kept in the view model so the choices survive configuration changes.
     */
    val selectedProducts = ArrayList<Product>()

    /**
     * Search is shown only in picker mode.
     */
    fun isSearchVisible(): Boolean {
        return pickerEnabled
    }

    // products whose name contains the value, most used first
    fun searchProducts(value: String): LiveData<List<Product>> =
        Transformations.map(productRepository.database!!.productDao().search(value)) { list ->
            list.map { ProductRepository.toProduct(it) }
        }
}
