/*
 * Carries out order notification actions by sending string screen keys to a Cicerone router, which
 * OrderNotificationNavigator resolves, so the keys here must match its branches; only payment
 * completion bypasses the router and starts the main activity directly.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification

import android.app.Activity
import android.content.Intent
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.ui.MainActivity
import ru.terrakok.cicerone.Router

class OrderNotificationCoordinatorImpl(
    private val router: Router,
    private val activity: Activity,
    private val fullScreenNotificationManager: FullScreenNotificationManager
) : OrderNotificationCoordinator {

    override fun exit() {
        router.exit()
    }

    override fun paymentDone(result: CardPaymentResult?) {
        fullScreenNotificationManager.allNotificationsClosedWithoutConfirmation()
        val intent = MainActivity.getStartIntentForPaymentResult(activity, result)
        intent.apply {
            // CLEAR_TOP reuses an existing main activity and removes activities above it;
            // assignment replaces any flags already set.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        activity.startActivity(intent)
    }

    override fun openUrl(url: String, isShow3dsAsInAppScreen: Boolean) {
        // The in-app key opens a confirmation fragment with the URL; the browser key is
        // intercepted by the navigator and opened externally.
        if (isShow3dsAsInAppScreen)
            router.navigateTo("payment_3ds_verification_screen_in_app", url)
        else
            router.navigateTo("payment_3ds_verification_screen_in_browser", url)
    }

    override fun openChatSupport() {
        router.navigateTo("contact_support_chat_screen")
    }

    override fun openPhoneCall(phone: String) {
        router.navigateTo("contact_support_phone_call_screen", phone)
    }
}
