/*
 * Tells a screen whether to show payment info, with an optional pay-now state and message.
 */
package com.ixbevex.courier.entity.payment

data class ShowPaymentInfoData(val isShow: Boolean, val isPayNowEnabled: Boolean? = null, val messageRes: Int? = null)
