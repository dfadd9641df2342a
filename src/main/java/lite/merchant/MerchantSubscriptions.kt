/*
 * A merchant's active subscription, if any, plus all available ones.
 */
package lite.merchant

data class MerchantSubscriptions(
    val active: MerchantSubscription?,
    val available: List<MerchantSubscription>
)
