package app.preferences2

import aB.b_2
import aB.o_2
import app.preferences.PreferenceKeys
import dB.j_2
import ie.RatedOrderPreferences
import java.util.Optional

internal class PreferencesRepository(
    private val preferencesStorage: PreferenceKeys,
) : RatedOrderPreferences {

    /**
     * A missing count reads as 0, so callers never see an absent value.
     */
    override val count: o_2<Int> =
        preferencesStorage.observeKey(PreferenceKeys.keys.countSuccessRatedOrder).l0(OptionalIntMapper)

    override val dates: o_2<List<Long>> =
        preferencesStorage.observeKey(PreferenceKeys.keys.lastRatedDates).l0(OptionalLongListMapper)

    override fun saveCount(count: Int): b_2 =
        preferencesStorage.setValue(PreferenceKeys.keys.countSuccessRatedOrder, count)

    /**
     * The dates are stored as strings in a set, so equal timestamps collapse into one entry.
     */
    override fun saveDates(dates: List<Long>) =
        preferencesStorage.setValue(PreferenceKeys.keys.lastRatedDates, dates.mapTo(mutableSetOf()) { it.toString() })

    private object OptionalIntMapper : j_2<Optional<Int>, Int> {
        override fun apply(value: Optional<Int>): Int = value.orElse(0)
    }

    // Dates are stored as a set of strings
    private object OptionalLongListMapper : j_2<Optional<Set<String>>, List<Long>> {
        /**
         * A missing set gives an empty list. Any entry that does not parse as a Long makes
         * String.toLong throw.
         */
        override fun apply(value: Optional<Set<String>>): List<Long> =
            value.orElse(emptySet()).map(String::toLong).toList()
    }
}
