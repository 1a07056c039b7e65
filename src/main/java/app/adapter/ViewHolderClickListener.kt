/*
 * Forwards a row click to the adapter's onItemClick with the bound item and the holder's position
 * at click time.
 */
package app.adapter

import android.view.View

public class ViewHolderClickListener<T>(
    private val adapter: GenericRecyclerAdapter<T>,
    public val holder: GenericRecyclerAdapter<T>.GenericViewHolder,
    public val item: T
) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        adapter.onItemClick(item, holder.adapterPosition)
    }
}
