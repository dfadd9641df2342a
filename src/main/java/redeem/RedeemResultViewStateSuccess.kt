/*
 * Holds points and credit before, after and difference as preformatted display strings.
 */
package redeem

data class RedeemResultViewStateSuccess(
    val pointsBefore: String,
    val pointsAfter: String,
    val pointsDiff: String,
    val creditBefore: String,
    val creditAfter: String,
    val creditDiff: String,
)
