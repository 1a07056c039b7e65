/*
 * Lists top moving products, starting from an empty list; item clicks do nothing.
 */
package app.adapter

import app.mapper.InvoiceRepository

class TopMovingAdapter : GenericRecyclerAdapter<InvoiceRepository.TopMovingProduct>(mutableListOf())
{
    override fun onItemClick(item: InvoiceRepository.TopMovingProduct, position: Int)
    {

    }
}
