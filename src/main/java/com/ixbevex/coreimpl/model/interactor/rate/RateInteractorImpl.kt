/*
 * Decides whether to ask the user for an app rating after an order is rated, using a stored streak
 * of top ratings and a list of past prompt times in RateStorage. completeRate reads both values
 * once, updates the streak, checks the streak, yearly-limit and spacing rules, writes the new
 * state back, and emits the decision on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.rate

import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.rate.RateResult
import com.ixbevex.corestorage.model.rating.RateStorage

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import javax.inject.Inject

@ApplicationScope
class RateInteractorImpl @Inject constructor(
    private val rateStorage: RateStorage,
    private val schedulerProvider: SchedulerProvider
) : RateInteractor {

    override fun completeRate(
        merchantRating: Int?,
        representativeRating: Int
    ): Single<RateResult> {
        // Takes only the first emission of each storage stream so the zip can complete; an error
        // from either read fails the whole call.
        return Single.zip(
            rateStorage.getCountSuccessRatedOrder().firstOrError(),
            rateStorage.getLastRatedDates().firstOrError(),
            BiFunction<Int, List<Long>, Pair<Int, List<Long>>> { countSuccessRatedOrder, lastRatedDates ->
                countSuccessRatedOrder to lastRatedDates
            }
        )
            .flatMap { (countSuccessRatedOrder, lastRatedDates) ->
                val isSuccess = merchantRating == null && representativeRating == SUCCESS_RATE
                        || (merchantRating == SUCCESS_RATE && representativeRating == SUCCESS_RATE)
                // A rating counts as success only when the representative got 5 and the merchant
                // either got 5 or was not rated, since && binds tighter than ||. Any other rating
                // resets the streak to 0.
                val newCountSuccessRatedOrder =
                    if (isSuccess) countSuccessRatedOrder + 1 else 0
                val currentDate = System.currentTimeMillis()
                // An empty history gives 0, so the three-month gap is always met when no prompt
                // has been shown yet.
                val lastRatedDate = lastRatedDates.lastOrNull() ?: 0L
                val ratedCountForLastYear =
                    lastRatedDates.count { currentDate - it < ONE_YEAR }
                // Example: stored streak 2 and ratings 5 and 5 give 3; with one prompt in the past
                // year, 100 days ago, all three checks pass and the prompt is shown.
                val isTimeToShowRate =
                    newCountSuccessRatedOrder >= COUNT_SUCCESS_RATE
                            && ratedCountForLastYear < COUNT_RATE_BY_YEAR
                            && (currentDate - lastRatedDate) > THREE_MONTH
                if (isTimeToShowRate) {
                    val updatedLastRatedDates = lastRatedDates.toMutableList()
                    // Entries older than a year are dropped before the current time is appended.
                    updatedLastRatedDates.removeAll { currentDate - it > ONE_YEAR }
                    updatedLastRatedDates += currentDate
                    rateStorage.setCountSuccessRatedOrder(0)
                        .andThen(rateStorage.setLastRatedDates(updatedLastRatedDates))
                } else {
                    rateStorage.setCountSuccessRatedOrder(newCountSuccessRatedOrder)
                }
                    .andThen(Single.just(RateResult(isTimeToShowRate)))
                    .observeOn(schedulerProvider.result())
            }
    }

    private companion object {
        const val SUCCESS_RATE = 5
        const val COUNT_SUCCESS_RATE = 3
        const val COUNT_RATE_BY_YEAR = 3
        /**
         * These are 90 days and 365 days in milliseconds, compared against differences of
         * System.currentTimeMillis values.
         */
        const val THREE_MONTH = 7776000000
        const val ONE_YEAR = 31536000000
    }
}
