/*
 * Holds a nullable active subscription and a nullable, untyped available list.
 */
package app.ui.promo

import com.ixbevex.coreentity.entity.catalog.content.C3MerchantSubscription

data class C3MerchantSubscriptions(
    val active: C3MerchantSubscription?,
    val available: List<Any>?
)
