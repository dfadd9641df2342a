package app.daltetia.theme

/**
 * The kind of trip an order button or order row stands for, with the id of the order it opens.
 */
sealed interface OrderType {
    val orderId: String

    data class Delivery(override val orderId: String) : OrderType

    data class Courier(override val orderId: String) : OrderType

    data class Taxi(override val orderId: String) : OrderType

    data class Digital(override val orderId: String) : OrderType
}
