/*
 * Property delegate that runs the initializer with the owning object on the first read and caches
 * the result. setValue overwrites the cache, so a write made before any read means the initializer
 * never runs.
 */
package app.core.args

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyValue(
    private val initializer: (Any?) -> Any?
) : ReadWriteProperty<Any?, Any?> {

    private var value: Any? = Uninitialized

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Any? {
        // A private sentinel marks the unset state instead of null, so a null result is cached and
        // the initializer is not run again.
        if (value == Uninitialized)
            value = initializer(thisRef)
        return value
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: Any?
    ) {
        this.value = value
    }

    // Marks a value that has not been initialized yet
    private object Uninitialized
}
