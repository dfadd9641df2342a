package com.ixbevex.orders.presentation.history

import dB.f_2

/**
 * Contact refresh errors are dropped, and the list keeps its earlier contacts.
 */
internal object ErrorIgnorer : f_2<Throwable> {
    override fun accept(it: Throwable) = Unit
}
