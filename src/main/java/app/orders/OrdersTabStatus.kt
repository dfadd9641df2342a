package app.orders

/**
 * Which list of the orders tab opens: the orders still running or the finished ones.
 */
enum class OrdersTabStatus {
    ACTIVE,
    HISTORY
}
