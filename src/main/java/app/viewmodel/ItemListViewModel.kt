/*
 * Keeps editable charge rows as observable strings and turns them back into AdditionalCharge
 * objects on request. Callers add rows through the public list and remove them by position.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import app.model.AdditionalCharge

import app.util.Utils

class ItemListViewModel(context: Application) : AndroidViewModel(context) {


    /**
     * Positions given to removeItem index directly into this list, and toItemList keeps its order.
     */
    val items: ArrayList<ItemState> = ArrayList()

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException when position is outside 0 until items.size.
        items.removeAt(position)
    }

    /**
     * Converts bound rows back to charges; an id that is empty or not a number becomes 0.
     */
    fun toItemList(): ArrayList<AdditionalCharge> {

        // Sized up front to the row count, so the result has one charge per row.
        val list: ArrayList<AdditionalCharge> = ArrayList(items.size)

        items.forEach {
            list.add(
                AdditionalCharge(
                    it.id.get()?.toLongOrNull() ?: 0,
                    amount = Utils.parseObservableAmount(it.amount),
                    name = it.name.get()
                )
            )
        }
        return list
    }


}
