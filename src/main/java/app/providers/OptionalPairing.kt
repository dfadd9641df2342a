/*
 * Pairs the merchant and product id optionals unchanged, as the combiner that `combineLatest`
 * calls with each key's latest value.
 */
package app.providers

import io.reactivex.rxjava3.functions.BiFunction
import java.util.Optional

object OptionalPairing : BiFunction<
        Optional<Set<String>>,
        Optional<Set<String>>,
        Pair<Optional<Set<String>>,
        Optional<Set<String>>>> {

    override fun apply(
        merchantIds: Optional<Set<String>>,
        productIds: Optional<Set<String>>
    ) = merchantIds to productIds
}
