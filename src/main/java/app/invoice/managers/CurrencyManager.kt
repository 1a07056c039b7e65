/*
 * Builds currency choices from the JVM's available locales and the device's primary system locale.
 * getCurrencies returns one entry per country display name, with the system locale's country moved
 * to the front. getCurrentCurrency returns only the system entry and falls back to the default
 * locale.
 */
package app.invoice.managers

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import java.util.TreeMap

class CurrencyManager {
    companion object {
        @JvmStatic
        fun getCurrencies(): List<CurrencyHolder> {
            val locales = Locale.getAvailableLocales()
            val systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            // TreeMap keys keep the list sorted by country name. Locales that share a country name
            // overwrite each other, so the last one seen wins.
            val countryCurrencyMap = TreeMap<String, Currency>()
            for (locale in locales) {
                try {
                    // Locales with no supported country throw here and are skipped.
                    val currency = Currency.getInstance(locale)
                    countryCurrencyMap[locale.getDisplayCountry()] = currency
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The system locale's currency comes first, the rest follow sorted by country
            val currencyList = ArrayList<CurrencyHolder>()
            try {
                val currency = Currency.getInstance(systemLocale)
                // Removing the system country first keeps it from appearing twice.
                countryCurrencyMap.remove(systemLocale.getDisplayCountry())
                currencyList.add(CurrencyHolder(systemLocale.getDisplayCountry(), currency.getSymbol(), currency.currencyCode))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            for ((key, value) in countryCurrencyMap) {
                currencyList.add(CurrencyHolder(key, value.getSymbol(), value.currencyCode))
            }
            return currencyList
        }

        @JvmStatic
        fun getCurrentCurrency(): CurrencyHolder {
            return try {
                // Reads the device-wide configuration through Resources.getSystem().
                val currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                val currency = Currency.getInstance(currentLocale)
                CurrencyHolder(currentLocale.displayCountry, currency.symbol, currency.currencyCode)
            } catch (e: Exception) {
                e.printStackTrace()
                val currentLocale = Locale.getDefault()
                val currency = Currency.getInstance(currentLocale)
                CurrencyHolder(currentLocale.displayCountry, currency.symbol, currency.currencyCode)
            }
        }
    }
}
