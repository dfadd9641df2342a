/*
 * Declares a status lookup for a subscription payment by its payment request id.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import io.reactivex.Single

interface WalletSubscriptionPaymentStatusInteractor {

    fun getSubscriptionPaymentStatus(paymentRequestId: String): Single<SubscriptionPaymentStatusInfo>

}
