/*
 * Maps subscription limit states and payment statuses to readable analytics labels.
 */
package analytics.mappers

import com.ixbevex.coreentity.entity.wallet.Subscription.LimitState
import com.ixbevex.coreentity.entity.wallet.Subscription.PaymentStatus

/**
 * The when has no else branch, so a new limit state fails to compile until it gets a label here.
 */
fun LimitState.limitStatusLabel() = when (this) {
    LimitState.LIMIT_EXCEEDED -> "Limit exceeded"
    LimitState.LIMIT_EXCEEDED_EXTENSION_POSSIBLE -> "Limit exceeded extension possible"
    LimitState.LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE -> "Limit exceeded free extension possible"
    LimitState.NOT_APPLICABLE -> "Not applicable"
    LimitState.IN_LIMIT -> "In limit"
}

/**
 * Each payment status gets exactly one fixed label, with no fallback branch.
 */
fun PaymentStatus.paymentStatusLabel() = when (this) {
    PaymentStatus.PAID -> "Paid"
    PaymentStatus.NOT_PAID -> "Not paid"
    PaymentStatus.MANUAL_PROLONGATION_NEEDED -> "Manual prolongation needed"
    PaymentStatus.PROLONGATION_CANCELLED -> "Prolongation cancelled"
    PaymentStatus.AUTO_PROLONGATION_FAILED -> "Auto prolongation failed"
    PaymentStatus.PROLONGATION_UNAVAILABLE -> "Prolongation unavailable"
}
