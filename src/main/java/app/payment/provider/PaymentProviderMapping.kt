/*
 * Maps the failure reason of a failed subscription payment to the installment provider it belongs
 * to, or null when there is no reason.
 */
package app.payment.provider

import app.checkout.model2.InstallmentProvider
import app.subscriptions.failed.SubscriptionPaymentFailedFeature
import app.wallet.FailedReason

/**
 * There is no else branch, so a newly added FailedReason value will not compile until it is mapped
 * here.
 */
fun SubscriptionPaymentFailedFeature.Args.toProvider(): InstallmentProvider? = when (failedReason) {
    null -> null
    FailedReason.TABBY_NOT_APPROVED,
    FailedReason.TABBY_LOW_ORDER_AMOUNT,
    FailedReason.TABBY_HIGH_ORDER_AMOUNT,
    FailedReason.TABBY_OVERDUE_PAYMENTS -> InstallmentProvider.TABBY
    FailedReason.TAMARA_NOT_APPROVED,
    FailedReason.TAMARA_LOW_ORDER_AMOUNT,
    FailedReason.TAMARA_HIGH_ORDER_AMOUNT -> InstallmentProvider.TAMARA
}
