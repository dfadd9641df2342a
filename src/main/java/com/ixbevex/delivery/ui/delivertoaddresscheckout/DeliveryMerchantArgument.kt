/*
 * Same lookup as the other argument readers, typed to DeliveryMerchant: the bundle entry first,
 * then defaultValue.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import androidx.fragment.app.Fragment
import com.ixbevex.delivery.entity.DeliveryMerchant

class DeliveryMerchantArgument(
    private val key: String,
    private val defaultValue: Any?,
) {

    operator fun invoke(thisRef: Fragment): DeliveryMerchant {
        // With no entry and a null default, value is null and the final cast throws.
        val value = thisRef.arguments?.get(key) ?: defaultValue
        if (value != null && value !is DeliveryMerchant) {
            throw ClassCastException("Property $key has different class type")
        }
        return value as DeliveryMerchant
    }
}
