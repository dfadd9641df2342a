/*
 * Declares wallet top-up calls: listing top-ups, fetching one, and getting its checkout for chosen
 * payment options.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUpResult
import io.reactivex.Single

interface WalletTopUpInteractor {
    /**
     * A null categoryId is accepted here, so the listing can be requested without a category.
     */
    fun getTopUps(categoryId: String?): Single<List<WalletTopUp>>
    fun getTopUp(topupId: String): Single<WalletTopUpResult>
    fun getTopUpCheckout(
        topUpId: String,
        paymentOptions: PaymentOptions,
    ): Single<TopUpCheckoutResult>
}
