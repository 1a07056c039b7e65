/*
 * Saves invoices to the database and reads them back as Invoice models for search, period revenue
 * totals and a ranking of sold products. Products and charges are kept as JSON strings in the
 * invoice row. upsertInvoice writes them with Gson, and the companion's convertTo reads them back
 * with the list type tokens. The LiveData reads map each new DAO result through convertTo, so they
 * follow database changes, and they throw when there is no database. getTopMovingItem instead
 * reads once and adds up the quantities itself.
 */
package app.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.data.dao.InvoiceBundle
import app.data.dao.InvoiceEntity
import app.model.AdditionalCharge
import app.model.Invoice
import app.models.Product
import app.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenladex.invoice.database.AppDatabase

class InvoiceRepository(val database: AppDatabase?) {

    /**
     * Returns the DAO upsert result, or null when no database was given; only the organization and
     * customer ids are stored, not the objects.
     */
    fun upsertInvoice(invoice: Invoice): Long? {
        val gson = Gson()
        val productList = gson.toJson(invoice.products)
        val finalPaymentList = gson.toJson(invoice.charges)

        val invoiceEntity = InvoiceEntity(
            uuid = invoice.uuid,
            id = invoice.id,
            productData = productList,
            organizationId = invoice.organization?.id,
            customerId = invoice.customer?.id,
            invoiceTimeStamp = invoice.invoiceTimeStamp,
            invoiceNumberTitle = invoice.invoiceNumberTitle,
            discountHint = invoice.discountHint,
            discountType = invoice.discountType,
            discountValue = invoice.discountValue,
            taxHint = invoice.taxHint,
            taxValue = invoice.taxValue,
            paymentList = finalPaymentList,
            notes = invoice.notes,
            dueTimeStamp = invoice.dueTimeStamp,
            finalAmount = invoice.finalAmount,
            // An invoice without an id is new, so it gets a fresh creation time
            createdAt = if (invoice.id == null) System.currentTimeMillis() else invoice.createdAt,
            modifiedAt = System.currentTimeMillis(),
            isPaid = false,
            paidAmount = 0.0
        )

      return  database?.invoiceDao()?.upsertInvoice(invoiceEntity)
    }

    // Invoices whose number, customer or organization holds the value, newest first, with their
    // organization and customer.
    fun observeSearchInvoices(value: String): LiveData<List<Invoice>> =
        Transformations.map(database!!.invoiceDao().getInvoiceDetails()) { list ->
            list.map { convertTo(it) }.filter { invoice ->
                listOf(invoice.invoiceNumberTitle, invoice.customer?.name, invoice.organization?.organizationName)
                    .any { it?.contains(value, true) == true }
            }
        }

    /**
     * Totals of the invoices dated in the period: what they earn, what their payments brought in,
     * and what is still owed.
     */
    fun getRevenue(startTimeStamp: Long, endTimeStamp: Long): LiveData<Revenue> =
        Transformations.map(database!!.invoiceDao().getInvoices(startTimeStamp, endTimeStamp)) { list ->
            val totalEarning = list.sumOf { it.finalAmount }
            // Received is the sum of Utils.sumAdditionalCharges over each invoice, and balance is
            // the total minus that: invoices of 100 and 50 whose sums are 30 and 50 give
            // Revenue(150, 80, 70).
            val received = list.sumOf { Utils.sumAdditionalCharges(convertTo(it)) }
            Revenue(totalEarning, received, totalEarning - received)
        }




    companion object {
        /**
         * Builds an Invoice from one row without its organization or customer; the bundle overload
         * adds those.
         */
        fun convertTo(item: InvoiceEntity): Invoice {
            val gson = Gson()
            val productList: ArrayList<Product> = gson.fromJson(
                item.productData,
                InvoiceProductListToken().type
            )

            // A null payment column gives null charges.
            val finalPaymentList: ArrayList<AdditionalCharge>? =
                gson.fromJson(item.paymentList, InvoiceChargeListToken().type)

            return Invoice(
                uuid = item.uuid,
                id = item.id,
                products = productList,
                invoiceNumberTitle = item.invoiceNumberTitle,
                discountHint = item.discountHint,
                discountValue = item.discountValue,
                discountType = item.discountType,
                taxHint = item.taxHint,
                taxValue = item.taxValue,
                charges = finalPaymentList,
                invoiceTimeStamp = item.invoiceTimeStamp,
                dueTimeStamp = item.dueTimeStamp,
                finalAmount = item.finalAmount,
                notes = item.notes,
                createdAt = item.createdAt,
                modifiedAt = item.modifiedAt
            )
        }

        /**
         * The bundle must hold an invoice, or the !! throws; only the first organization and the
         * first customer are attached, and a null or empty list leaves that field as convertTo set
         * it.
         */
        fun convertTo(bundle: InvoiceBundle): Invoice = convertTo(bundle.invoice!!).apply {
            organization = bundle.organizations?.firstOrNull()?.let { OrganizationRepository.toOrganization(it) }
            customer = bundle.customers?.firstOrNull()?.let { CustomerRepository.toCustomer(it) }
        }

        /**
         * Subclassing TypeToken keeps the generic list type at runtime so that Gson can build
         * typed lists.
         */
        class InvoiceProductListToken : TypeToken<ArrayList<Product>>()
        class InvoiceChargeListToken : TypeToken<ArrayList<AdditionalCharge>>()

    }


    /**
     * Gives Gson the product list type for reading each row's product data in getTopMovingItem.
     */
    class SoldProductListToken : TypeToken<ArrayList<Product>>()


    data class Revenue(
        val totalEarning: Double,
        val received: Double,
        val balance: Double
    )

    data class TopMovingProduct(
        @JvmField
        val productName: String,
        @JvmField
        val soldCount: Int
    )


    /**
     * Reads the invoices in the period once and returns one entry per product name, highest total
     * quantity first; with no database the list is empty.
     */
    fun getTopMovingItem(startTimeStamp: Long, endTimeStamp: Long): ArrayList<TopMovingProduct> {

        val topProduct = ArrayList<TopMovingProduct>()

        val soldCountMap = HashMap<String, Int>()

        val invoiceList = database?.invoiceDao()?._getInvoices(startTimeStamp, endTimeStamp)

        // Sum the sold quantity of every product name over all invoices in the range
        invoiceList?.forEach { each ->
            val productList: ArrayList<Product>? =
                Gson().fromJson(each.productData, SoldProductListToken().type)

            // A product with a null name throws here. For example, Pen 2 and Cup 1 in one invoice
            // plus Pen 3 in another give Pen 5 and Cup 1.
            productList?.forEach { product ->
                soldCountMap[product.name!!] =
                    (soldCountMap[product.name] ?: 0) + product.quantity
            }
        }

        /**
         * Sorting ascending by count and then reversing gives descending order; products with
         * equal counts come in an order set by the hash map.
         */
        soldCountMap.toList().sortedWith(SoldCountComparator()).reversed()
            .forEach {
                topProduct.add(
                    TopMovingProduct(
                        productName = it.first,
                        soldCount = it.second
                    )
                )
            }

        return topProduct
    }


    class SoldCountComparator : Comparator<Pair<String, Int>> {
        override fun compare(o1: Pair<String, Int>, o2: Pair<String, Int>): Int {
            // Orders by sold count only, ascending; the name plays no part.
            return o1.second.compareTo(o2.second)
        }
    }



}
