/*
 * Generic reactive store. updateData passes a V through transform and returns a Single of V, while
 * data streams values.
 */
package com.ixbevex.corestorageimpl.base

import io.reactivex.Observable
import io.reactivex.Single

interface Storage<V> {

    fun updateData(transform: (t: V) -> V): Single<V>

    val data: Observable<V>
}
