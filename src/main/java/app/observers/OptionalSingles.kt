/*
 * Turns a Maybe into a Single of Optional, mapping an empty Maybe to Optional.empty.
 */
package app.observers

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Optional

fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> = map { Optional.of(it) }.defaultIfEmpty(Optional.empty())
