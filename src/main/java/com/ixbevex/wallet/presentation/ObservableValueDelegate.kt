/*
 * Property delegate that allows a non-null value to be set once and read afterwards.
 */
package com.ixbevex.wallet.presentation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Keeps only the first assigned value; later assignments are ignored.
internal class ObservableValueDelegate<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Reading before any assignment throws IllegalStateException naming the property.
        return checkNotNull(value) { "Property ${property.name} should be initialized before get." }
    }

    /**
     * Null marks the value as unset. Because T is non-null, the first set always sticks.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value == null) {
            this.value = value
        }
    }
}
