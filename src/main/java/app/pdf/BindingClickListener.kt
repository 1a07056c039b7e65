/*
 * Click listener that hands the holder's root view, the stored target and the holder's current
 * position to the outer binder's bind.
 */
package app.pdf

import android.view.View

class BindingClickListener(
    val holder: ListFragment<*>.ListAdapter.CommonViewHolder,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.outerAdapter.outerBinder.bind(
            holder.binding.root,
            target,
            holder.position()
        )
    }
}
