package navigation

/**
 * The ids of the orders whose screen has been opened from a notification or deeplink, so the same
 * order is not opened twice (OrderIdSet keeps them).
 */
interface NavigationHelperInteractor {

    fun add(orderId: String)

    fun remove(orderId: String)

    fun contains(orderId: String): Boolean
}
