/*
 * Reads a Boolean from the fragment's arguments under key, using defaultValue when the bundle or
 * entry is absent; a non-Boolean value throws, and so does a null one.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.fragment.app.Fragment

class BooleanArgument(
    private val key: String,
    private val defaultValue: Any?,
) {

    operator fun invoke(thisRef: Fragment): Boolean {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as Boolean
    }
}
