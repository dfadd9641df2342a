/*
 * Resolves Cicerone router commands for the order notification flow into screens: string keys
 * become fragments in the given container, activity intents, or an external URL launch. Forward
 * commands for the in-browser 3DS key are handled here before the base navigator; every other
 * command goes to SafeSupportAppNavigator, with the two create methods below supplying screens for
 * its keys.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.smartrating.SmartRatingFeature
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.orderwithalert.OrderCancelledFragment
import com.ixbevex.toyou.android.app.ui.ordernotification.paymentrequire.PaymentRequireFragment
import com.ixbevex.toyou.android.controller.platformcomponenthelpers.AndroidPlatformExternalAppIntentFactory
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.ui.screens.catalog.CatalogActivity
import com.ixbevex.toyou.android.utils.SafeSupportAppNavigator
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward

class OrderNotificationNavigator(
    private val activity: OrderNotificationActivity,
    containerId: Int,
    ) : SafeSupportAppNavigator(activity, containerId) {

    /**
     * Used here only to build the support phone call intent.
     */
    private val externalAppIntentFactory = AndroidPlatformExternalAppIntentFactory()


    override fun applyCommand(command: Command) {
        when (command) {
            is Forward -> {
                when (command.screenKey) {
                    "payment_3ds_verification_screen_in_browser" -> {
                        (activity as Activity).openUrl(command.transitionData as String)
                        // Returning skips the base navigator, so this key is never looked up in
                        // the create methods.
                        return
                    }
                }
            }
        }
        super.applyCommand(command)
    }

    /**
     * Each branch casts dataObject to the type its key expects, so data of the wrong type throws
     * ClassCastException; unmatched keys return null.
     */
    override fun createActivityIntent(screenName: String?, dataObject: Any?): Intent? {
        return when (screenName) {
            "product_details_screen" -> {
                val args = dataObject as CatalogFeature.Args.ProductDetails
                CatalogActivity.createIntent(activity, args)
            }

            "contact_support_chat_screen" -> {
                // Support chat ignores dataObject and builds a new support conversation kind on
                // each call.
                val conversationKind = ConversationKind.SupportConversation()
                ChatConversationFlowActivity.getStartIntent(
                    activity,
                    conversationKind
                )
            }

            "contact_support_phone_call_screen" -> {
                // The number comes from OrderNotificationCoordinatorImpl.openPhoneCall.
                val supportPhoneNumber = dataObject as String
                externalAppIntentFactory.createPhoneCallIntent(supportPhoneNumber)
            }

            else -> null
        }
    }

    /**
     * Only the cancelled and secure payment screens ignore dataObject; the others need a String or
     * an Order, as cast below, and unmatched keys return null.
     */
    override fun createFragment(screenName: String?, dataObject: Any?): Fragment? {
        return when (screenName) {

            "order_completed_screen" -> {
                SmartRatingFeature.createFragment(dataObject as String)
            }

            "order_cancelled_screen" -> {
                OrderCancelledFragment.newInstance()
            }

            "secure_payment_notification_screen" -> {
                PaymentRequireFragment.newInstance()
            }

            "map_with_pins_screen" -> {
                val order = dataObject as Order
                OrderMapFeature.createFragment(order.toNew())
            }

            "order_payment_failed_screen" -> {
                PaymentFailedFeature.createFragment(dataObject as String)
            }

            "payment_3ds_verification_screen_in_app" -> {
                // Receives the URL from OrderNotificationCoordinatorImpl.openUrl when the in-app
                // flag is true.
                val url = dataObject as String
                ConfirmPaymentFeature.createFragment(url)
            }

            else -> {
                null
            }
        }
    }
}
