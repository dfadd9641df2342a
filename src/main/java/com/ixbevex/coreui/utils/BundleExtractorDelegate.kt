/*
 * Caches a property value lazily: the initializer runs on the first read unless a set came first,
 * and a private sentinel lets a null result be cached.
 */
package com.ixbevex.coreui.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(private val initializer: (R) -> T) : ReadWriteProperty<R, T> {

    private object EMPTY

    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (value == EMPTY) {
            value = initializer(thisRef)
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
