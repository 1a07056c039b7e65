/*
 * Reads and writes settings in one private preferences file: the currency symbol, code and
 * country, and the date pattern that PdfManager hands to SimpleDateFormat. Unset currency keys
 * fall back to CurrencyManager's current currency, and an unset date pattern falls back to
 * MMM-dd-yyyy.
 */
package app.invoice.managers

import android.content.Context
import android.content.SharedPreferences

class SharedPref {

    companion object {

        fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("invoice_shared_pref", Context.MODE_PRIVATE)
        }

        /**
         * Each key falls back on its own, so a stored symbol can sit beside a default code. The
         * values are written into the holder that getCurrentCurrency returned, and that holder is
         * returned.
         */
        fun loadCurrency(context: Context): CurrencyHolder {
            val currencyHolder = CurrencyManager.getCurrentCurrency()
            val prefs = getPreferences(context)
            val currencySymbol = prefs.getString("currency_symbol", currencyHolder.currency)
            val currencyCode = prefs.getString("currency_code", currencyHolder.currencyCode)
            val currencyCountry = prefs.getString("currency_country", currencyHolder.country)
            currencyHolder.currency = currencySymbol
            currencyHolder.currencyCode = currencyCode
            currencyHolder.country = currencyCountry
            return currencyHolder
        }

        // The symbol, code and country that loadCurrency reads back.
        fun saveCurrency(context: Context, currencyHolder: CurrencyHolder) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in the same process see the new values.
            getPreferences(context).edit()
                .putString("currency_symbol", currencyHolder.currency)
                .putString("currency_code", currencyHolder.currencyCode)
                .putString("currency_country", currencyHolder.country)
                .apply()
        }

        fun getCurrencySymbol(context: Context): String? {
            val prefs = getPreferences(context)
            return prefs.getString("currency_symbol", CurrencyManager.getCurrentCurrency().currency)
        }

        fun getDateFormat(context: Context): String? {
            val prefs = getPreferences(context)
            return prefs.getString("date_format", "MMM-dd-yyyy")
        }
    }
}
