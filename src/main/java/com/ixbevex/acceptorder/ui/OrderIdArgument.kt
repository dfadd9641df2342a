/*
 * Reads a String fragment argument by key and falls back to defaultValue. A non-String value
 * throws ClassCastException naming the key, and a missing key with a null default fails the cast.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment

internal class OrderIdArgument(
    private val key: String,
    private val defaultValue: Any? = null
) : Function1<Fragment, String> {
    override fun invoke(thisRef: Fragment): String {
        val value = thisRef.arguments?.get(key) ?: defaultValue

        return if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        } else {
            value as String
        }
    }
}
