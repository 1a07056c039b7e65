package app.data.dao

import androidx.lifecycle.LiveData
import app.models.Product

/**
 * The product DAO: what callers use of product_table. ProductDao implements it.
 */
abstract class UsageCounter
{
    abstract fun insert(product: RecordEntity): Long

    abstract fun update(product: RecordEntity)

    abstract fun deleteById(id: Long)

    // products whose name contains the value, most used first
    abstract fun search(value: String): LiveData<List<RecordEntity>>

    open fun upsertProduct(product: RecordEntity): Long = upsert(product, ::insert, ::update)

    // Products with a null id are skipped. Each other product is raised by one in memory and then
    // written, so a product listed twice is counted twice.
    open fun incrementUsage(products: List<Product>?)
    {
        if (products != null)
        {
            for (product in products)
            {
                val id = product.id
                if (id != null)
                {
                    product.usageCount++
                    updateUsageCount(product.usageCount, id)
                }
            }
        }
    }

    // stores the new usage count for the product with the given id
    abstract fun updateUsageCount(usageCount: Int, id: Long)
}
