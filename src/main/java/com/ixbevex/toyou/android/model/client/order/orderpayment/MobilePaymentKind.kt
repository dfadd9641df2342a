/*
 * Lists the mobile payment kinds; Gson reads and writes its one constant as "APPLE_PAY".
 */
package com.ixbevex.toyou.android.model.client.order.orderpayment

import com.google.gson.annotations.SerializedName

enum class MobilePaymentKind {
    @SerializedName("APPLE_PAY") APPLE_PAY
}
