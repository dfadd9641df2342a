/*
 * Keeps up to maxPoolSize instances in a stack: acquire pops the last released one or builds a new
 * one, and release pushes back.
 */
package com.ixbevex.coreui.utils

import timber.log.Timber

class Pool<T>(val elementProvider: () -> T, maxPoolSize: Int = 2) {
    private var poolSize = 0
    private var pool: Array<Any?> = arrayOfNulls<Any>(maxPoolSize)

    /**
     * Attempt to recycle instance from the pool, if possible
     */
    fun acquire(): T {
        val element: Any? = if (poolSize > 0) {
            pool[--poolSize].apply {
                // Clearing the slot stops isInPool matching a handed-out instance.
                pool[poolSize] = null
            }
        } else null

        @Suppress("UNCHECKED_CAST")
        return element as? T ?: elementProvider.invoke()
    }

    fun release(instance: T) {
        if (isInPool(instance)) {
            Timber.w("Instance $instance already in the pool")
            return
        }
        // A full pool drops the instance.
        if (poolSize < pool.size) {
            pool[poolSize++] = instance
        }
    }

    private fun isInPool(instance: T) = pool.any { it === instance }
}
