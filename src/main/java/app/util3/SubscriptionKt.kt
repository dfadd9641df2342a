/*
 * Provides extension helpers on Subscription. They look up a bundle's price by id and turn
 * limitState into two flags: limit exceeded and extension possible.
 */
package app.util3

import com.ixbevex.coreentity.entity.wallet.Subscription

import java.math.BigDecimal

fun Subscription.findBundleAmount(bundleId: String): BigDecimal {
    // Throws NoSuchElementException if no bundle has the id. A non-null price takes precedence
    // over pricePerPeriod.
    return bundles.first { it.id == bundleId }.let { it.price ?: it.pricePerPeriod }
}

fun Subscription.isLimitExceeded(): Boolean {
    return when (limitState) {
        Subscription.LimitState.LIMIT_EXCEEDED,
        Subscription.LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE,
        Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE ->true
        Subscription.LimitState.IN_LIMIT,
        Subscription.LimitState.NOT_APPLICABLE -> false
    }
}

/**
 * Both extension-possible states also count as exceeded in isLimitExceeded. Plain LIMIT_EXCEEDED
 * is exceeded but cannot be extended.
 */
fun Subscription.isExtensionPossible(): Boolean {
    return when (limitState) {
        Subscription.LimitState.LIMIT_EXCEEDED,
        Subscription.LimitState.IN_LIMIT,
        Subscription.LimitState.NOT_APPLICABLE -> false

        Subscription.LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE,
        Subscription.LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE -> true
    }
}
