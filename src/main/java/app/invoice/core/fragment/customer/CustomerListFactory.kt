package app.invoice.core.fragment.customer

import com.zenladex.invoice.fragment.customer.CustomerListFragment

/**
 * Exposes the customer list fragment's companion under this package.
 */
object CustomerListFactory {
    // the fragment's own companion: TAG and newInstance(Bundle?)
    val Factory = CustomerListFragment
}
