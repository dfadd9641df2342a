/*
 * Single helpers: action runs a side effect and passes the value on, while retryWithDelay
 * resubscribes after each delayed error until a retry limit is reached or the predicate returns
 * false.
 */
package com.ixbevex.coreentity.utils.extensions

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

fun <T> Single<T>.action(block: (T) -> Unit): Single<T> =
    map {
        block(it)
        it
    }

fun <T> Single<T>.retryWithDelay(
    count: Int,
    time: Long,
    unit: TimeUnit,
    scheduler: Scheduler,
    isShouldRetry: (Throwable) -> Boolean = { true },
): Single<T> = retryWhen { errors ->
    val counter = AtomicInteger()
    // The counter starts at zero for each retryWhen subscription. With count 3, errors one to
    // three are retried and the fourth is rethrown, so the Single fails with that error.
    errors.map { error ->
        if (counter.getAndIncrement() == count || isShouldRetry(error).not()) {
            throw error
        }
        error
    }.delay(time, unit).observeOn(scheduler)
}
