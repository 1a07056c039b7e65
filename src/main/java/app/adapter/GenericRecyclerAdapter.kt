/*
 * Shows the items of listData in a RecyclerView through data binding: each row is inflated from
 * item_top_moving, given its item as a binding variable, and wired to a ViewHolderClickListener
 * that calls the subclass's onItemClick. The list is the only shared state. Its size is the item
 * count and positions index straight into it, so changing it needs the usual RecyclerView notify
 * calls before rows refresh.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zenladex.invoice.R

abstract class GenericRecyclerAdapter<T>(var listData: MutableList<T>) :
    RecyclerView.Adapter<GenericRecyclerAdapter<T>.GenericViewHolder>()
{

    abstract fun onItemClick(item: T, position: Int)

    override fun getItemCount(): Int
    {
        return listData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder
    {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // the item layout is the top moving one; other subclasses fail this cast
        (this as Any) as TopMovingAdapter
        return GenericViewHolder(
            DataBindingUtil.inflate(
                inflater, R.layout.item_top_moving, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int)
    {
        val item = listData[position]
        holder.binding.apply {
            // binding variable id of the item
            setVariable(5, item)
            // A new listener on each bind keeps a recycled row from reporting the item it showed
            // before.
            holder.binding.root.setOnClickListener(ViewHolderClickListener(this@GenericRecyclerAdapter,holder,item))
            executePendingBindings()
        }
    }

     inner class GenericViewHolder(val binding: ViewDataBinding) :
      RecyclerView.ViewHolder(binding.root)
}
