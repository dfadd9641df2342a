/*
 * Declares the wallet subscription contract: active, listed and single subscriptions, renewal,
 * unsubscribing, and searchable paged merchants.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo
import io.reactivex.Single
import java.util.Optional

interface WalletSubscriptionInteractor {

    /**
     * Optional models the case where no subscription is active, and getSubscription uses it the
     * same way for an unknown id.
     */
    fun getActiveSubscription(): Single<Optional<Subscription>>

    fun getSubscriptions(): Single<List<Subscription>>

    fun getSubscription(subscriptionId: String): Single<Optional<Subscription>>

    fun renewSubscription(): Single<Subscription>

    fun unsubscribe(): Single<Subscription>

    /**
     * The page and size arguments drive paging, and query filters the merchants.
     */
    fun getWalletSubscriptionMerchants(
        subscriptionId: String,
        page: Int,
        size: Int,
        query: String
    ): Single<List<SubscriptionMerchantInfo>>

}
