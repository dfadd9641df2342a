/*
 * Lists the three payment timings an order can use, and Gson maps each one by its exact name.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class PaymentFlow {
    @SerializedName("PAY_NOW")
    PAY_NOW,

    @SerializedName("PRE_PAYMENT")
    PRE_PAYMENT,

    @SerializedName("POST_PAYMENT")
    POST_PAYMENT
}
