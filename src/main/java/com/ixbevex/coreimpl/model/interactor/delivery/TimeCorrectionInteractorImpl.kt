/*
 * Computes once, and then reuses, how many seconds the device clock is ahead of the server clock.
 */
package com.ixbevex.coreimpl.model.interactor.delivery

import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
@Suppress("RemoveExplicitSuperQualifier")
internal class TimeCorrectionInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    @ResultScheduler private val resultScheduler: Scheduler
) : TimeCorrectionInteractor {

    private var cachedTimeCorrection: Long? = null

    /**
     * The defer call checks the cache at subscription time, not when the property is read. The
     * cached branch emits on the subscriber's thread without switching to resultScheduler.
     */
    override val timeCorrectionSec: Single<Long> get() = Single.defer {
        cachedTimeCorrection?.let { Single.just(it) } ?: run {
            ixbeVexApi
                .getServerTime()
                .map { System.currentTimeMillis() / 1000 - it.epochTimestampSec }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
                .doOnSuccess { cachedTimeCorrection = it }
        }
    }
}
