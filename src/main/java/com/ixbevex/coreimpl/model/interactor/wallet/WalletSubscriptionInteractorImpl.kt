/*
 * Reads wallet subscriptions from IxbeVexApi and turns automatic prolongation on or off, returning
 * each result as an RxJava Single. Every chain runs its API call on schedulerProvider.io() and
 * delivers on schedulerProvider.result(). The two single-subscription lookups return Optional so
 * that absence is a value. unsubscribe and renewSubscription both go through
 * changeProlongationState, which needs one emission from WelleLorInteractor before it can build
 * its request.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.SubscriptionMerchantInfo
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeProlongationStateRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProlongationState

import io.reactivex.Single

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
internal class WalletSubscriptionInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val welleLorInteractor: WelleLorInteractor,
    private val schedulerProvider: SchedulerProvider,
) : WalletSubscriptionInteractor {
    /**
     * The API list and any error pass through unchanged.
     */
    override fun getSubscriptions(): Single<List<Subscription>> {
        return ixbeVexApi.getWalletSubscriptions()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Only ServerError.Common is inspected. A Common error of type "common.object.not.exists"
     * becomes Optional.empty(). A Common error of any other type, or any other throwable such as a
     * network failure, is re-emitted as it is.
     */
    override fun getSubscription(subscriptionId: String): Single<Optional<Subscription>> {
        return ixbeVexApi.getWalletSubscription(subscriptionId)
            .map { Optional.of(it) }
            // A "not exists" server error means there is no such subscription
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is ServerError.Common -> if (throwable.type == "common.object.not.exists") {
                        Single.just(Optional.empty<Subscription>())
                    } else {
                        Single.error(throwable)
                    }

                    else -> Single.error(throwable)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Uses the same error mapping as getSubscription, so having no active subscription yields
     * Optional.empty() rather than a failure.
     */
    override fun getActiveSubscription(): Single<Optional<Subscription>> {
        return ixbeVexApi.getActiveSubscription()
            .map { Optional.of(it) }
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is ServerError.Common -> if (throwable.type == "common.object.not.exists") {
                        Single.just(Optional.empty<Subscription>())
                    } else {
                        Single.error(throwable)
                    }

                    else -> Single.error(throwable)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Keeps only the content field of the paged response, so any page metadata is dropped. page,
     * size and query are forwarded unchanged.
     */
    override fun getWalletSubscriptionMerchants(
        subscriptionId: String,
        page: Int,
        size: Int,
        query: String
    ): Single<List<SubscriptionMerchantInfo>> {
        return ixbeVexApi.getWalletSubscriptionMerchants(
            subscriptionId, page, size, query
        ).map { it.content }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * unsubscribe and renewSubscription differ only in the ProlongationState they pass on.
     */
    override fun unsubscribe(): Single<Subscription> {
        return changeProlongationState(ProlongationState.PROLONGATION_DISABLED)
    }

    override fun renewSubscription(): Single<Subscription> {
        return changeProlongationState(ProlongationState.PROLONGATION_ENABLED)
    }

    /**
     * firstOrError takes the first getUserWelleLor emission and fails with NoSuchElementException
     * if the stream completes empty. subscribeOn sits on the inner API call, so only that call
     * moves to io. No server error is remapped here.
     */
    fun changeProlongationState(newState: ProlongationState): Single<Subscription> {
        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap {
                // A null value or a null id becomes an empty string through orEmpty, so the
                // request is still sent.
                ixbeVexApi.changeSubscriptionProlongationState(
                    ChangeProlongationStateRequest(
                        welleLor = it.value?.id.orEmpty(),
                        newState = newState
                    )
                ).subscribeOn(schedulerProvider.io())
            }
            .observeOn(schedulerProvider.result())
    }
}
