/*
 * Casts an untyped bind target to T and forwards it, with its view and position, to onItemClick.
 */
package app.pdf

import android.view.View

interface ItemBinder<T> {
    fun onItemClick(view: View, itemData: T, position: Int)

    @Suppress("UNCHECKED_CAST")
    fun bind(view: View, target: Any?, position: Int) = onItemClick(view, target as T, position)
}
