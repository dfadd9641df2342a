/*
 * Holds mutable text and state for an order header. statusIcon returns the cancelled drawable when
 * isCancelled is true, otherwise the completed drawable.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import com.ixbevex.coreui.R

class OrderHeaderInfoModel(
    var isCancelled: Boolean = false,
    var status: String = "",
    var title: String = "",
    var subTitle: String = "",
    var cancelledBy: String?,
    var time: String? = null,
    var comment: String? = null
) {
    val statusIcon: Int
        get() = if (isCancelled) R.drawable.ic_canceled else com.ixbevex.android.apps.toyou.R.drawable.ic_completed_filled
}
