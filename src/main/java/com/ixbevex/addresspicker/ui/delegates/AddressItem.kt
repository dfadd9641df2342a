/*
 * Wraps a defined delivery location with an optional selection flag for list display, and decides
 * whether two items stand for the same stored address.
 */
package com.ixbevex.addresspicker.ui.delegates

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

sealed class AddressItem {

    /**
     * True only when both are Common and both locations are Favorite with equal ids, or both are
     * History with equal ids. A Favorite and a History with the same id are different, and
     * isSelected is not compared.
     */
    fun isSame(addressItem: AddressItem): Boolean =
        (this is Common && addressItem is Common &&
                ((this.deliveryLocation is DeliveryLocation.Defined.Favorite &&
                        addressItem.deliveryLocation is DeliveryLocation.Defined.Favorite &&
                        this.deliveryLocation.id == addressItem.deliveryLocation.id) ||
                (this.deliveryLocation is DeliveryLocation.Defined.History &&
                        addressItem.deliveryLocation is DeliveryLocation.Defined.History &&
                        this.deliveryLocation.id == addressItem.deliveryLocation.id)))

    data class Common(
        val deliveryLocation: DeliveryLocation.Defined,
        val isSelected: Boolean?,
    ): AddressItem()
}
