/*
 * Feeds CurrencyManager's currency list to a spinner and maps a stored currency code and country
 * back to a spinner position. The selected view and each drop-down row both pass through label,
 * which replaces the text the base adapter drew.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.invoice.managers.CurrencyHolder
import app.invoice.managers.CurrencyManager

/**
 * The currencies of [CurrencyManager.getCurrencies] for a spinner, each shown as its country and symbol.
 */
class CurrencyAdapter(context: Context) :
    ArrayAdapter<CurrencyHolder>(context, android.R.layout.simple_spinner_item, CurrencyManager.getCurrencies()) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Narrowed to non-null so label can read the item's fields without checks.
     */
    override fun getItem(position: Int): CurrencyHolder = super.getItem(position)!!

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    /**
     * The cast relies on both android.R spinner layouts having a TextView root; country "France"
     * with currency "€" reads "France (€)".
     */
    private fun label(view: View, position: Int): View {
        val item = getItem(position)
        (view as TextView).text = "${item.country} (${item.currency})"
        return view
    }

    companion object {

        // An unknown currency selects the first entry, the system locale's.
        fun findPosition(code: String?, country: String?): Int =
            CurrencyManager.getCurrencies().indexOfFirst { it.currencyCode == code && it.country == country }.coerceAtLeast(0)
    }
}
