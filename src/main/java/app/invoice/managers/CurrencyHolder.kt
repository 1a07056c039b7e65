/*
 * Plain holder for a country's display name, currency symbol and ISO currency code.
 */
package app.invoice.managers

data class CurrencyHolder(var country: String, var currency: String, var currencyCode: String)
