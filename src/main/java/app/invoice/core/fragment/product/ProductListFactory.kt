package app.invoice.core.fragment.product

import app.invoice.fragment.product.ProductListFragment

/**
 * Exposes the product list fragment's companion under this package.
 */
object ProductListFactory {
    // the fragment's own companion: TAG and newInstance(Bundle?)
    val Factory = ProductListFragment
}
