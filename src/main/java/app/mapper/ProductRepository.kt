package app.mapper

import app.data.dao.RecordEntity
import app.models.Product
import app.util.Utils
import com.zenladex.invoice.database.AppDatabase

/**
 * Maps a Product onto RecordEntity for saving.
 */
class ProductRepository(val database: AppDatabase?) {

    /**
     * Keeps the product's usage count; the quantity belongs to an invoice line and is not stored.
     */
    fun upsertProduct(product: Product): Long? {
        val record = RecordEntity(
            id = product.id,
            uuid = product.uuid,
            productName = product.name,
            price = product.price,
            discount = product.discount,
            discountType = product.discountType,
            taxable = product.taxable,
            logoFileName = product.logo,
            usageCount = product.usageCount,
            // A product without an id is new, so it gets a fresh creation time
            createdAt = if (product.id == null) System.currentTimeMillis() else product.createdAt,
            modifiedAt = System.currentTimeMillis()
        )
        // With a null database nothing is saved and the result is null.
        return database?.productDao()?.upsertProduct(record)
    }

    companion object {
        /**
         * A stored product, not yet on an invoice line (quantity 0); its taxable amount is one
         * item's price less its discount.
         */
        fun toProduct(item: RecordEntity): Product {
            // Discount for a single item. If it comes to 10 on a price of 100, taxableAmount is
            // 90.
            val discount = Utils.applyDiscount(item.price, 1, item.discount, item.discountType)
            // A stored taxable of null reads as false.
            return Product(item.id, item.uuid, item.productName, item.price, item.discount, item.discountType, item.taxable ?: false,
                item.logoFileName, item.usageCount, item.price - discount, 0, item.createdAt, item.modifiedAt)
        }
    }
}
