/*
 * Carries the merchant and product id sets that the favorites migration writes into preferences.
 */
package app.json

internal class FavoritesData(
    val merchantIds: Set<String>,
    val productIds: Set<String>
)
