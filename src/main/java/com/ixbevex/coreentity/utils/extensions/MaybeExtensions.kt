/*
 * Runs a side effect on a Maybe's success value and passes the value on unchanged.
 */
package com.ixbevex.coreentity.utils.extensions

import io.reactivex.Maybe

fun <T> Maybe<T>.action(block: (T) -> Unit): Maybe<T> =
    map {
        block(it)
        it
    }
