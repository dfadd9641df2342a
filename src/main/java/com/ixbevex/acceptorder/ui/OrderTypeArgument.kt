/*
 * Reads an OrderType argument from the fragment bundle by key, using defaultValue when the key is
 * absent or null. A value of another type throws ClassCastException, and with a null default a
 * missing key fails the final cast.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment
import com.ixbevex.analytics.entity.acceptorder.OrderType

internal class OrderTypeArgument(
    private val key: String,
    private val defaultValue: Any? = null
) : Function1<Fragment, OrderType> {
    override fun invoke(thisRef: Fragment): OrderType {
        val value = thisRef.arguments?.get(key) ?: defaultValue

        return if (value != null && value !is OrderType) {
            throw ClassCastException("Property $key has different class type")
        } else {
            value as OrderType
        }
    }
}
