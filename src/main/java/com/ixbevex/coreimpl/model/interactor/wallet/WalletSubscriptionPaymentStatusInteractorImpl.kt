/*
 * Looks up the status of a subscription payment by its payment request id. The call runs on the io
 * scheduler and delivers on the result scheduler. The server response and any error are passed
 * through unchanged.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentStatusInfo
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class WalletSubscriptionPaymentStatusInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
) : WalletSubscriptionPaymentStatusInteractor {
    override fun getSubscriptionPaymentStatus(paymentRequestId: String): Single<SubscriptionPaymentStatusInfo> {
        return ixbeVexApi.getSubscriptionPaymentStatus(paymentRequestId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }
}
