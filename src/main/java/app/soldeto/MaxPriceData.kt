/*
 * Pairs a price string with the PriceMode that describes its status.
 */
package app.soldeto

data class MaxPriceData(val price: String, val status: PriceMode)
