package app.invoice.fragment.product

import app.models.Product
import com.tylersuehr.chips.Chip
import com.tylersuehr.chips.ChipsInputLayout

/**
 * What the product picker holds: the chosen products with their quantities, each one shown in the
 * chips input.
 */
class Cart(val products: ArrayList<Product>, private val chipsInput: ChipsInputLayout) {

    init {
        // The chips start in step with the products passed in.
        products.forEach { chipsInput.addSelectedChip(ProductChip(it)) }
    }

    class ProductChip(val product: Product) : Chip() {
        /**
         * A product without a name shows as an empty chip.
         */
        override val title: String get() = product.name ?: ""
    }

    // The row counters (unnamed.CounterClickHandler) call these.
    companion object {
        @JvmStatic
        fun addProduct(cart: Cart, product: Product) {
            // The list and the chips grow together, so they stay one to one.
            cart.products.add(product)
            cart.chipsInput.addSelectedChip(ProductChip(product))
        }

        @JvmStatic
        fun updateQuantity(cart: Cart, id: Long?, quantity: Int) {
            // Matches by id. An id that is not in the cart changes nothing.
            cart.products.find { it.id == id }?.quantity = quantity
        }

        // A row shows the quantity chosen for its product, 0 when it is not in the cart.
        fun quantityOf(cart: Cart?, product: Product): Int =
            cart?.products?.find { it.id == product.id }?.quantity ?: 0
    }
}
