package app.mapper

import app.data.dao.RecordEntity
import app.models.Product
import com.zenladex.invoice.database.AppDatabase

class ProductRepository(val database: AppDatabase?) {

    /**
     * Keeps the product's usage count; the quantity belongs to an invoice line and is not stored.
     */
    fun upsertProduct(product: Product): Long? {
        val record = RecordEntity(
            id = product.id,
            uuid = product.uuid,
            label = product.name,
            amount = product.price,
            rate = product.discount,
            code = product.discountType,
            active = product.taxable,
            description = product.logo,
            quantity = product.usageCount,
            // A product without an id is new, so it gets a fresh creation time
            createdAt = if (product.id == null) System.currentTimeMillis() else product.createdAt,
            modifiedAt = System.currentTimeMillis()
        )
        return database?.productDao()?.upsertProduct(record)
    }
}
