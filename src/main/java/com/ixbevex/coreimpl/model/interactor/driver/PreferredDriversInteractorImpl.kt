/*
 * Wraps the preferred-driver server calls: add, remove, membership check and list. Each call runs
 * on the io scheduler and delivers on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.driver

import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
@Suppress("RemoveExplicitSuperQualifier")
internal class PreferredDriversInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    @ResultScheduler private val resultScheduler: Scheduler
) : PreferredDriversInteractor {
    override fun addPreferredDriver(driverId: String): Completable = ixbeVexApi
        .addPreferredDriver(driverId)
        .flatMapCompletable { response ->
            check(response.success) {
                "Can't add to preferred drivers: $driverId"
            }
            // A response with success true carries nothing further, so the call completes with no
            // value.
            Completable.complete()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    override fun removePreferredDriver(driverId: String): Completable = ixbeVexApi
        .removePreferredDriver(driverId)
        .flatMapCompletable { response ->
            check(response.success) {
                "Can't remove from preferred drivers: $driverId"
            }
            Completable.complete()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    override fun isPreferredDriver(driverId: String): Single<Boolean> = ixbeVexApi
        .isPreferredDriver(driverId)
        .map { it.success }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    override val preferredDrivers: Single<List<Driver>> get() = ixbeVexApi
        .getPreferredDrivers(0, PAGE_SIZE)
        .map { it.drivers }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    companion object {
        private const val PAGE_SIZE = 20
    }
}
