/*
 * Exposes the rated-order count and rating dates from preference storage as streams and writes
 * them back; reads replace absent values with defaults.
 */
package app.preferences2

import io.reactivex.Completable
import io.reactivex.Observable
import app.preferences.PreferenceKeys
import io.reactivex.functions.Function
import ie.RatedOrderPreferences
import java.util.Optional

internal class PreferencesRepository(
    private val preferencesStorage: PreferenceKeys,
) : RatedOrderPreferences {

    override val count: Observable<Int> =
        preferencesStorage.observeKey(PreferenceKeys.keys.countSuccessRatedOrder).map(OptionalIntMapper)

    override val dates: Observable<List<Long>> =
        preferencesStorage.observeKey(PreferenceKeys.keys.lastRatedDates).map(OptionalLongListMapper)

    override fun saveCount(count: Int): Completable =
        preferencesStorage.setValue(PreferenceKeys.keys.countSuccessRatedOrder, count)

    /**
     * Each date becomes its decimal string in a set, so duplicate timestamps collapse to one
     * entry.
     */
    override fun saveDates(dates: List<Long>) =
        preferencesStorage.setValue(PreferenceKeys.keys.lastRatedDates, dates.mapTo(mutableSetOf()) { it.toString() })

    private object OptionalIntMapper : Function<Optional<Int>, Int> {
        // An unset count reads as 0.
        override fun apply(value: Optional<Int>): Int = value.orElse(0)
    }

    // Dates are stored as a set of strings
    private object OptionalLongListMapper : Function<Optional<Set<String>>, List<Long>> {
        /**
         * An unset key yields an empty list; a stored string that is not a valid long makes toLong
         * throw NumberFormatException.
         */
        override fun apply(value: Optional<Set<String>>): List<Long> =
            value.orElse(emptySet()).map(String::toLong).toList()
    }
}
