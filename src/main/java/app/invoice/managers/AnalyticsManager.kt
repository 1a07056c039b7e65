/*
 * Turns product, organization, customer and invoice additions into named analytics events. Each
 * log method packs a few fields into a Bundle as strings and passes it to logEvent, which forwards
 * it to the analytics object held by the application. Nothing is sent unless the context's
 * application is a ReceiptApplication.
 */
package app.invoice.managers

import android.content.Context
import android.os.Bundle
import app.model.Customer
import app.model.Invoice
import app.model.Organization
import app.models.Product
import com.zenladex.invoice.ReceiptApplication

class AnalyticsManager {
    companion object {
        fun logAddProduct(context: Context?, product: Product) {
            val bundle = Bundle()
            bundle.putString("item_name", product.name)
            bundle.putString("price", product.price.toString())
            logEvent(context, "ADD_PRODUCT", bundle)
        }

        fun logAddOrganization(context: Context?, organization: Organization) {
            val bundle = Bundle()
            bundle.putString("item_name", organization.name)
            logEvent(context, "ADD_ORGANIZATION", bundle)
        }

        fun logAddCustomer(context: Context?, customer: Customer) {
            val bundle = Bundle()
            bundle.putString("item_name", customer.name)
            logEvent(context, "ADD_CUSTOMER", bundle)
        }

        fun logAddInvoice(context: Context?, invoice: Invoice) {
            val bundle = Bundle()
            // item_list holds the number of products, not the products themselves; three products
            // give "3".
            bundle.putString("item_list", invoice.products.size.toString())
            bundle.putString("price", invoice.finalAmount.toString())
            // The currency symbol is added only when there is a context; with a null context
            // logEvent drops the event anyway.
            context?.let {
               bundle.putString("currency", SharedPref.getCurrencySymbol(it))
            }
            logEvent(context, "ADD_INVOICE", bundle)
        }

        /**
         * A null context, or an application of another class, skips the event without any error.
         */
        fun logEvent(context: Context?, event: String?, bundle: Bundle?) {
            val applicationContext = context?.applicationContext
            if (applicationContext is ReceiptApplication) {
                applicationContext.analytics.logEvent(event, bundle)
            }
        }
    }
}
