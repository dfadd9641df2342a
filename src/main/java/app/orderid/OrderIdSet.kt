/*
 * Holds order ids in an in-memory set, so adding a duplicate or removing an absent id changes
 * nothing.
 */
package app.orderid

import navigation.NavigationHelperInteractor

class OrderIdSet : NavigationHelperInteractor {

    private val orderIds = mutableSetOf<String>()

    override fun remove(orderId: String) {
        orderIds -= orderId
    }

    override fun add(orderId: String) {
        orderIds += orderId
    }

    override fun contains(orderId: String): Boolean {
        return orderId in orderIds
    }
}
