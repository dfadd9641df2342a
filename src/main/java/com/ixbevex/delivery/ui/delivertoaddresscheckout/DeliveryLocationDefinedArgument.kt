/*
 * Fetches a DeliveryLocation.Defined stored in the fragment's arguments under key, or defaultValue
 * when the bundle or the entry is missing.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.fragment.app.Fragment
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

class DeliveryLocationDefinedArgument(
    private val key: String,
    private val defaultValue: Any?,
) {

    operator fun invoke(thisRef: Fragment): DeliveryLocation.Defined {
        val value = thisRef.arguments?.get(key) ?: defaultValue
        // Any other type fails here with a message naming the key; a null value instead fails at
        // the cast below.
        if (value != null && value !is DeliveryLocation.Defined) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as DeliveryLocation.Defined
    }
}
