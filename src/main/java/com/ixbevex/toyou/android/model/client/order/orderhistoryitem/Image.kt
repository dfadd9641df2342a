package com.ixbevex.toyou.android.model.client.order.orderhistoryitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A picture attached to an order history step, such as the receipt the driver sent; url is where
 * it is loaded from.
 */
@Parcelize
data class Image(
    val kind: Kind,
    val url: String
) : Parcelable {

    enum class Kind {
        RECIEPT_SENT
    }
}
