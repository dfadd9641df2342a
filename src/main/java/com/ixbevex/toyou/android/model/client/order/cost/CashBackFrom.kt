package com.ixbevex.toyou.android.model.client.order.cost

/**
 * Defines types of order data from which the cash back bonus component is calculated.
 *
 * Bonus amount could be calculated by using percentage from
 * TOTAL order amount or only BASKET amount.
 */
enum class CashBackFrom {
    /**
     * CostValue stores its display type by ordinal, but these constants are not parcelled that
     * way; their order stays free to change.
     */
    TOTAL, BASKET
}
