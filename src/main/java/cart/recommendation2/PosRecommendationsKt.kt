/*
 * Adds up the counts of all cart items, giving zero when empty.
 */
package cart.recommendation2

fun PosRecommendations.totalQuantity(): Int {
    return this.items.sumOf { it.cartItem.count }
}
