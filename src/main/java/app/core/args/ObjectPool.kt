package app.core.args

import timber.log.Timber

/**
 * An object pool which stores [T] instances.
 */
class ObjectPool<T : Any>(private val createInstance: () -> T, maxSize: Int = 2) {
    private val elements = arrayOfNulls<Any>(maxSize)

    private var size = 0

    /**
     * Puts the element into the first empty slot of [elements].
     */
    fun release(element: T) {
        // Identity check: the same instance released twice is logged and ignored.
        if (elements.any { it === element }) {
            Timber.w("Instance $element already in the pool")
            return
        }

        // When the pool is full the element is dropped.
        if (size < elements.size) {
            elements[size] = element
            size++
        }
    }

    /**
     * Pulls the element from the [elements] by the current size.
     * Returns a new instance if the index is out of bounds.
     */
    fun acquire(): T {
        // The last released element comes out first.
        val index = size - 1
        var item: T? = null

        // Returns a new instance if the index is out of bounds.
        if (index >= 0) {
            @Suppress("UNCHECKED_CAST")
            item = elements[index] as T?
            elements[index] = null
            size--
        }

        return item ?: createInstance()
    }
}
