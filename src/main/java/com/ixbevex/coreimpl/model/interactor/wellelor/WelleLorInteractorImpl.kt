/*
 * Reads and writes the user's WelleLor through storage and fetches WelleLor data from the network
 * API, returning Rx streams that deliver on the injected result scheduler. Network-backed calls,
 * setUserWelleLor and clear subscribe on the io scheduler, while storage reads are only moved to
 * the result scheduler for delivery. setUserWelleLor stores the server's copy fetched by id, and
 * refresh reuses it to re-fetch the stored WelleLor.
 */
package com.ixbevex.coreimpl.model.interactor.wellelor

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.locale.RecentWelleLorIds
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
internal class WelleLorInteractorImpl @Inject constructor(
    private val ixbevexApi: IxbeVexApi,
    private val welleLorStorage: WelleLorStorage,
    @ResultScheduler private val resultScheduler: Scheduler
) : WelleLorInteractor {

    /**
     * Kept only in memory; nothing in this class reads or persists it.
     */
    override var userWelleLorByLocation: WelleLor? = null

    override fun getUserWelleLor(): Observable<NullableWrapper<WelleLor>> =
        welleLorStorage
            .getUserWelleLor()
            .map { NullableWrapper(it.orElse(null)) }
            .observeOn(resultScheduler)

    /**
     * Same stream as getUserWelleLor without its first emission, so subscribers see only values
     * emitted after that one.
     */
    override fun getUserWelleLorUpdates(): Observable<NullableWrapper<WelleLor>> =
        welleLorStorage
            .getUserWelleLor()
            .map { NullableWrapper(it.orElse(null)) }
            .skip(1)
            .observeOn(resultScheduler)

    override fun getUserWelleLorValue(): WelleLor? = welleLorStorage.getUserWelleLorValue()

    override fun isDefaultUserWelleLorSelected(): Observable<Boolean> =
        welleLorStorage
            .isDefaultWelleLorSelected()
            .observeOn(resultScheduler)

    /**
     * Blocks the calling thread until storage emits; blockingFirst throws if the stream completes
     * without a value.
     */
    override fun isDefaultWelleLorSelectedValue(): Boolean {
            return welleLorStorage
                .isDefaultWelleLorSelected()
                .blockingFirst()
        }

    override fun getRecentlyUsedWelleLorIds(): Observable<RecentWelleLorIds> =
        welleLorStorage
            .getRecentWelleLorIds()
            .observeOn(resultScheduler)

    /**
     * Storage work is not moved to io here; only delivery switches to the result scheduler.
     */
    override fun addRecentWelleLor(id: String): Completable {
        return welleLorStorage
            .addRecentWelleLorIds(id)
            .observeOn(resultScheduler)
    }

    override fun getOperationAreas(): Single<List<WelleLor>> {
        return ixbevexApi
            .getOperationAreas()
            .map { it.operationAreas }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * first throws NoSuchElementException when no operation area has the defaultArea id; because
     * it runs inside map, subscribers receive this as an error.
     */
    override fun getDefaultWelleLor(): Single<WelleLor> {
        return ixbevexApi
            .getOperationAreas()
            .map { welleLorNetworkResponse ->
                welleLorNetworkResponse.operationAreas
                    .first { it.id == welleLorNetworkResponse.defaultArea }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun getWelleLorById(welleLorId: String): Single<WelleLor> {
        return ixbevexApi
            .getWelleLor(welleLorId)
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun getWelleLor(
        lat: Double,
        lon: Double,
        isPrecise: Boolean
    ): Single<WelleLor> {
        return ixbevexApi
            .getWelleLor(lat, lon, isPrecise)
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Fetches by id, so the stored object is the server's version rather than the argument. The
     * default flag is written only after setWelleLor completes, and a failed fetch stores nothing.
     */
    override fun setUserWelleLor(
        welleLor: WelleLor,
        isDefault: Boolean
    ): Completable {
        return ixbevexApi
            .getWelleLor(welleLor.id)
            .flatMapCompletable {
                welleLorStorage.setWelleLor(it)
                    .andThen(welleLorStorage.setIsDefaultWelleLorSelected(isDefault))
            }
            .subscribeOn(Schedulers.io()).observeOn(resultScheduler)
    }

    /**
     * Takes one current value each of the stored WelleLor and the default flag, then saves them
     * again through setUserWelleLor. With no stored WelleLor it completes without a network call;
     * if either storage stream ends empty, firstOrError fails the Completable.
     */
    override fun refresh(): Completable {
        return welleLorStorage.getUserWelleLor()
            .firstOrError()
            .zipWith(
                welleLorStorage
                    .isDefaultWelleLorSelected()
                    .firstOrError()
            ) { welleLor, isDefaultUserWelleLorSelected ->
                Pair(welleLor.orElse(null), isDefaultUserWelleLorSelected)
            }
            .flatMapCompletable { (welleLor, isDefaultUserWelleLorSelected) ->
                welleLor?.let {
                    // Runs setUserWelleLor's own scheduling, so the network fetch runs on the
                    // io scheduler.
                    setUserWelleLor(
                        welleLor = it,
                        isDefault = isDefaultUserWelleLorSelected
                    )
                } ?: Completable.complete()
            }
            .observeOn(resultScheduler)
    }

    /**
     * Clears the recent ids first and then stores null as the user WelleLor; if the first write
     * fails, the second does not run.
     */
    override fun clear(): Completable {
        return welleLorStorage.clearRecentWelleLorIds()
            .andThen(welleLorStorage.setWelleLor(null))
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }
}
