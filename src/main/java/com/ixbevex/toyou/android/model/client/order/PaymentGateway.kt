/*
 * Names the two payment gateways, which Gson reads and writes by these exact strings.
 */
package com.ixbevex.toyou.android.model.client.order

import com.google.gson.annotations.SerializedName

enum class PaymentGateway {
    @SerializedName("LORMERIX")
    LORMERIX,

    @SerializedName("CHECKOUT")
    CHECKOUT
}
