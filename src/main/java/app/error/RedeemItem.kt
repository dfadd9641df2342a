/*
 * Holds one item's id, coin and credit texts and an enabled flag.
 */
package app.error

data class RedeemItem(
    val id: String,
    val coins: String,
    val credit: String,
    val isEnabled: Boolean
)
