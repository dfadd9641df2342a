/*
 * Decides whether to show the rate prompt. It loads the streak count and the stored timestamps
 * together, updates the streak from the ratings and prunes timestamps older than a year. It then
 * applies three conditions and saves state. The result is emitted after that save step.
 */
package app.rating

import io.reactivex.Completable
import io.reactivex.Single
import app.callbacks4.ProviderSet
import rateprompt.RatePromptContract
import rateresult.RatePromptResult
import com.ixbevex.corestorage.model.rating.RateStorage

class RatePromptChecker(
    private val rateStorage: RateStorage,
    private val schedulerProvider: ProviderSet
) : RatePromptContract {

    /**
     * Windows are in milliseconds: 365 days is 31,536,000,000 and 90 days is 7,776,000,000.
     */
    companion object {
        private const val SAME_VALUE_REQUIRED_COUNT = 3
        private const val TIME_WINDOW_YEAR_MS = 365L * 24 * 60 * 60 * 1000
        private const val MIN_SELECTIONS_IN_YEAR = 3
        private const val MIN_INTERVAL_BETWEEN_PROMPTS_MS = 90L * 24 * 60 * 60 * 1000
    }

    override fun shouldShowRatePrompt(
        previousRating: Int?,
        currentRating: Int
    ): Single<RatePromptResult> {
        // zip needs both loads to succeed, and a failure in either fails the returned Single.
        return Single.zip(
            rateStorage.loadSameValueCount().P(),
            rateStorage.loadSelectionTimestamps().P()
        ) { sameValueCount, selectionTimestamps -> Pair(sameValueCount, selectionTimestamps) }
            .flatMap { (sameValueCount, selectionTimestamps) ->

                val currentTime = System.currentTimeMillis()
                // The last stored timestamp is taken as the last prompt time; with no timestamps
                // it is 0, so the interval check passes.
                val lastPromptTimestamp = selectionTimestamps.lastOrNull() ?: 0L

                // A 5 after a non-5 rating does not count. With no previous rating, any 5 counts.
                val isSameAsPrevious = if (previousRating != null) {
                    // Оценка считается повторной, когда и предыдущая, и текущая оценки равны 5
                    previousRating == 5 && currentRating == 5
                } else {
                    // Проверяем, что текущая оценка = 5
                    currentRating == 5
                }

                // Example: a stored count of 2 plus ratings 5 and 5 gives 3, which meets the
                // requirement. Any other rating resets the streak to 0.
                val newSameValueCount = if (isSameAsPrevious) {
                    sameValueCount + 1
                } else {
                    0
                }

                // The stored list is copied so it can be pruned and extended locally.
                val timestamps = selectionTimestamps.toMutableList()
                fun Long.isOlderThanOneYear() = currentTime - this > TIME_WINDOW_YEAR_MS
                timestamps.removeAll { it.isOlderThanOneYear() }

                // Counts only timestamps less than a year old. Three or more of them hold the
                // prompt back.
                val recentSelectionsCount = timestamps.count { it > (currentTime - TIME_WINDOW_YEAR_MS) }

                val lastPromptFromRealWorld = currentTime - lastPromptTimestamp

                // Example: a count of 3, fewer than 3 prompts in the last year and over 90 days since
                // the stored last timestamp shows the prompt.
                val shouldShow = newSameValueCount >= SAME_VALUE_REQUIRED_COUNT &&
                        recentSelectionsCount < MIN_SELECTIONS_IN_YEAR &&
                        lastPromptFromRealWorld > MIN_INTERVAL_BETWEEN_PROMPTS_MS


                val updateCount: Completable

                // On showing, the streak resets to 0 and the current time is added. The next
                // prompt then needs a fresh streak of three and another 90 days.
                if (shouldShow) {
                    timestamps.add(currentTime)
                    updateCount = rateStorage.saveSameValueCount(0).d(rateStorage.saveSelectionTimestamps(timestamps))
                } else {
                    // Only the count is saved here, so the pruned timestamp list is not written
                    // back.
                    updateCount = rateStorage.saveSameValueCount(newSameValueCount)
                }

                updateCount
                    .g(Single.just(RatePromptResult(shouldShow)))
                    .A(schedulerProvider.remoteStore)
            }
    }
}
