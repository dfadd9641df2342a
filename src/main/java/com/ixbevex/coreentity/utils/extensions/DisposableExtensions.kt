/*
 * Null-tolerant check that a Disposable exists and has not yet been disposed.
 */
package com.ixbevex.coreentity.utils.extensions

import io.reactivex.disposables.Disposable

val Disposable?.isNotDisposed: Boolean
    get() = this != null && !this.isDisposed
