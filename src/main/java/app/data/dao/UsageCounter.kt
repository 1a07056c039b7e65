package app.data.dao

import app.models.Product

abstract class UsageCounter
{
    // Products with a null id are skipped. Each other product is raised by one in memory and then
    // written, so a product listed twice is counted twice.
    open fun incrementUsage(entities: List<Product>?)
    {
        if (entities != null)
        {
            for (product in entities)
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
