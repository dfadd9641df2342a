/*
 * Actions that order notification screens request to leave, hand back a payment result, open a
 * payment verification URL or reach support.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification

import com.ixbevex.coreentity.entity.payment.CardPaymentResult

interface OrderNotificationCoordinator {
    fun exit()

    fun paymentDone(result: CardPaymentResult?)

    fun openUrl(url: String, isShow3dsAsInAppScreen: Boolean)

    fun openChatSupport()

    fun openPhoneCall(phone: String)
}
