package com.ixbevex.coreentity.utils.extensions

import io.reactivex.Observable

/**
 * Returns an upstream Observable which will propagate only if the downstream conditionObservable
 * equals true otherwise it will hold the last event received from upstream until the
 * conditionObservable values equal true
 */
fun <T> Observable<T>.delayLatestUntil(conditionObservable: Observable<Boolean>) =
    Observable.merge(
        this.map<Either<T>> { Either.NewData(it) },
        conditionObservable.distinctUntilChanged()
            .map<Either<T>> { Either.Condition(it) }
    )
        .run {
            Observable.defer {
            // The condition starts false, so data held before the first true is withheld.
            var currentCondition = false
            var pendingData: T? = null
            // The state is created per subscription, so subscribers do not share it.
            switchMap {
                when (it) {
                    is Either.NewData -> it.data.let { data ->
                        if (currentCondition) {
                            Observable.just(data)
                        } else {
                            // Only the latest held item is kept; earlier ones are dropped.
                            pendingData = data
                            Observable.empty()
                        }
                    }
                    is Either.Condition -> {
                        currentCondition = it.condition
                        // When the condition turns true, the held item is emitted once and then
                        // cleared.
                        pendingData?.takeIf { currentCondition }?.let { data ->
                            pendingData = null
                            Observable.just(data)
                        } ?: Observable.empty()
                    }
                }
            }
            }
        }

private sealed interface Either<T> {
    class NewData<T>(val data: T) : Either<T>
    class Condition<T>(val condition: Boolean) : Either<T>
}
