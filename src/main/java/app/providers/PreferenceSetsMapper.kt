package app.providers

import io.reactivex.rxjava3.functions.Function
import app.favorites2.Favorites
import java.util.Optional

/**
 * Flatten two maybes whose values are sets in a pair to a
 * single value of type [Favorites]
 * substituting the absent sets with empty ones.
 */
object PreferenceSetsMapper: Function<Pair<Optional<Set<String>>, Optional<Set<String>>>, Favorites> {
    /**
     * An absent set becomes empty, so a key that was never stored yields Favorites with no ids
     * rather than failing.
     */
    fun toSettings(sets: Pair<Optional<Set<String>>, Optional<Set<String>>>): Favorites {
        val (merchantSet, productSet) = sets

        return Favorites(
            merchantIds = merchantSet.orElse(emptySet()),
            productIds = productSet.orElse(emptySet()),
        )
    }

    /**
     * The Rx entry point delegates so the same mapping can also be called directly.
     */
    override fun apply(sets: Pair<Optional<Set<String>>, Optional<Set<String>>>): Favorites =
        toSettings(sets)
}
