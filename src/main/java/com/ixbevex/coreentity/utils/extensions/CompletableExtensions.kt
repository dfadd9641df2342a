/*
 * Completable helpers: one runs a block only after the upstream completes, the other logs any
 * error through Timber and then completes normally.
 */
package com.ixbevex.coreentity.utils.extensions

import io.reactivex.Completable
import timber.log.Timber

fun Completable.action(block: () -> Unit): Completable =
    andThen(Completable.fromAction(block))

fun Completable.onErrorLogAndComplete() =
    doOnError { Timber.e(it) }.onErrorComplete()
