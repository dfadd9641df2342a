/*
 * Error consumer that discards every Throwable, so a failed stream ends silently.
 */
package com.ixbevex.orders.presentation.history

import io.reactivex.functions.Consumer

internal object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
