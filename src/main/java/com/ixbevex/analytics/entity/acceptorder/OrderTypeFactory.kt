/*
 * Maps three order flags to an OrderType; the flags are checked in order, so (false, true, true)
 * gives FriendToAddress and all false gives MerchantToFriend.
 */
package com.ixbevex.analytics.entity.acceptorder

abstract class OrderTypeFactory {
    companion object {
        fun getType(
            isFriendToFriend: Boolean,
            isFriendToAddress: Boolean,
            isAddressToFriend: Boolean,
        ): OrderType = when {
            isFriendToFriend -> OrderType.FriendToFriend
            isFriendToAddress -> OrderType.FriendToAddress
            isAddressToFriend -> OrderType.AddressToFriend
            else -> OrderType.MerchantToFriend
        }
    }
}
