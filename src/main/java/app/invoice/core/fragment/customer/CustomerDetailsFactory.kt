package app.invoice.core.fragment.customer

import com.zenladex.invoice.fragment.customer.CustomerDetailsFragment

/**
 * Exposes the customer details fragment's factory under this package.
 */
object CustomerDetailsFactory {
    // the fragment's own companion: newInstance(Customer?, Boolean)
    val Factory = CustomerDetailsFragment.Factory
}
