/*
 * Lists the kinds of discount; DiscountInfo parcels them by ordinal, so their order matters.
 */
package com.ixbevex.toyou.android.model.client.order.cost

enum class DiscontInfoType{
    PERCENTAGE,
    DISCOUNT_VALUE,
    FIXED_VALUE,
    FREE
}
