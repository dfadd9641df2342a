/*
 * Lists the order kinds analytics reports, each with the label sent as its value.
 */
package com.ixbevex.analytics.entity.acceptorder

enum class OrderType(internal val type: String) {
    FriendToFriend("Friend to Friend"),
    FriendToAddress("Friend to Address"),
    AddressToFriend("Address to Friend"),
    MerchantToFriend("Merchant to Friend")
}
