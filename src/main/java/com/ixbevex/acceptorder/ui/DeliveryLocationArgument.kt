/*
 * Reads a nullable DeliveryLocation.Defined argument for BundleExtractorDelegate. A missing key or
 * null value yields defaultValue, which is null unless given, and a value of any other type throws
 * ClassCastException naming the key.
 */
package com.ixbevex.acceptorder.ui

import androidx.fragment.app.Fragment
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

internal class DeliveryLocationArgument(
    private val key: String,
    private val defaultValue: Any? = null
) : Function1<Fragment, DeliveryLocation.Defined?> {
    override fun invoke(thisRef: Fragment): DeliveryLocation.Defined? {
        val value = thisRef.arguments?.get(key) ?: defaultValue

        return if (value != null && value !is DeliveryLocation.Defined) {
            throw ClassCastException("Property $key has different class type")
        } else {
            value
        }
    }
}
