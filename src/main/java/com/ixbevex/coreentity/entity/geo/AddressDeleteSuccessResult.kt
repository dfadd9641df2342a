/*
 * Result of an address deletion, flagging whether the current delivery address went too.
 */
package com.ixbevex.coreentity.entity.geo

data class AddressDeleteSuccessResult(
    val isCurrentDeliveryAddressRemoved: Boolean
)
