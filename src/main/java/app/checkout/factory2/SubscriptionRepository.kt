/*
 * Reads subscriptions from the API, running each call on the io scheduler and delivering results
 * on the ui scheduler. fetchOne and fetchAll return an Optional. A server "object not exists"
 * error becomes an empty Optional, while any other error still fails the Single. fetchPage returns
 * a plain list with the rest of the paged response dropped.
 */
package app.checkout.factory2

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.IxbevexApi
import app.api2.Fetcher
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreimpl.model.utils.PageableList
import io.reactivex.functions.Function
import java.util.Optional

class SubscriptionRepository(private val ixbeVexApi: IxbevexApi, private val schedulerProvider: SchedulerProvider) : Fetcher {

    override fun fetchOne(subscriptionId: String): Single<Optional<Subscription>> {
        return ixbeVexApi.getSubscription(subscriptionId)
                .map(SubscriptionOptionalMapper)
                .onErrorResumeNext(SubscriptionErrorHandler)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    /**
     * Requests the active subscription rather than a list, so this yields at most one
     * subscription.
     */
    override fun fetchAll(): Single<Optional<Subscription>> {
        return ixbeVexApi.getActiveSubscription()
                .map(CurrentSubscriptionMapper)
                .onErrorResumeNext(CurrentSubscriptionErrorHandler)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    override fun fetchPage(subscriptionId: String, page: Int, pageSize: Int, sortType: String?): Single<List<Subscription>> {
        return ixbeVexApi.getSubscriptionMerchants(subscriptionId, page, pageSize, sortType)
                .map(PageableItemsMapper)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    /**
     * Wraps a present subscription; the empty case comes only from the error handler, since
     * Optional.of throws on null.
     */
    private object SubscriptionOptionalMapper: Function<Subscription, Optional<Subscription>> {
        override fun apply(subscription: Subscription): Optional<Subscription> {
            return Optional.of(subscription)
        }
    }

    /**
     * Because it follows map in the chain, this handler sees both API errors and mapper errors.
     * Only a ServerError.Common whose type is common.object.not.exists becomes an empty Optional,
     * so other ServerError subtypes and all other throwables still propagate.
     */
    private object SubscriptionErrorHandler: Function<Throwable, SingleSource<Optional<Subscription>>> {
        override fun apply(throwable: Throwable): SingleSource<Optional<Subscription>>? {
            return if (throwable is ServerError.Common && throwable.type == "common.object.not.exists") {
                Single.just(Optional.empty())
            } else {
                Single.error(throwable)
            }
        }
    }

    private object CurrentSubscriptionMapper: Function<Subscription, Optional<Subscription>> {
        override fun apply(currentSubscription: Subscription): Optional<Subscription> {
            return Optional.of(currentSubscription)
        }
    }

    /**
     * Same rule as SubscriptionErrorHandler, kept as a separate object for fetchAll.
     */
    private object CurrentSubscriptionErrorHandler: Function<Throwable, SingleSource<Optional<Subscription>>> {
        override fun apply(throwable: Throwable): SingleSource<Optional<Subscription>>? {
            return if (throwable is ServerError.Common && throwable.type == "common.object.not.exists") {
                Single.just(Optional.empty())
            } else {
                Single.error(throwable)
            }
        }
    }

    /**
     * Keeps only content; the rest of the PageableList is discarded, so callers passing page and
     * pageSize must track paging themselves.
     */
    private object PageableItemsMapper: Function<PageableList<Subscription>, List<Subscription>> {
        override fun apply(pageableList: PageableList<Subscription>): List<Subscription> {
            return pageableList.content
        }

    }
}
