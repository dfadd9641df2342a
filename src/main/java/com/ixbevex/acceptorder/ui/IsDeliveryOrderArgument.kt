/*
 * Reads a Boolean fragment argument by key and falls back to defaultValue. A non-Boolean value
 * throws ClassCastException, and a missing key with a null default fails the final cast.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment

internal class IsDeliveryOrderArgument(
    private val key: String,
    private val defaultValue: Any? = null
) : Function1<Fragment, Boolean> {
    override fun invoke(thisRef: Fragment): Boolean {
        val value = thisRef.arguments?.get(key) ?: defaultValue

        return if (value != null && value !is Boolean) {
            throw ClassCastException("Property $key has different class type")
        } else {
            value as Boolean
        }
    }
}
