/*
 * Holds the merchant and product IDs a user has marked as favorites.
 */
package app.favorites2

data class Favorites(
    val merchantIds: Set<String>,
    val productIds: Set<String>
)
