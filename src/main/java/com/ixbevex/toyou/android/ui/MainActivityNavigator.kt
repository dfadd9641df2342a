/*
 * Turns navigation commands from the main screen into activity launches, external intents or
 * fragments. applyCommand handles feature actions and a few Forward screen keys itself, and passes
 * every other command to the base navigator. Forward commands for screens listed by
 * MainScreenFeature become Replace, so those screens swap the main container instead of stacking
 * on it. The base navigator calls createActivityIntent and createFragment to resolve the other
 * keys; each returns null for keys it does not know. Every screen key expects its own transition
 * data type, and a value of the wrong type throws ClassCastException at the cast.
 */
package com.ixbevex.toyou.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.faq.FaqSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.faq.FaqFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.app.ui.ordernotification.AlertNotificationType
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationActivity
import com.ixbevex.toyou.android.controller.platformcomponenthelpers.AndroidPlatformExternalAppIntentFactory
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkIntentParams
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.SafeSupportAppNavigator
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import java.io.Serializable
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

/**
 * Keeps the concrete MainActivity so commands can run feature actions on it, start activities and
 * finish it. containerId goes straight to the base navigator.
 */
class MainActivityNavigator(
    private val activity: MainActivity,
    containerId: Int
) : SafeSupportAppNavigator(
    activity = activity,
    containerId = containerId
) {

    /**
     * Made once per navigator and used only to build support phone-call intents.
     */
    private val externalAppIntentFactory = AndroidPlatformExternalAppIntentFactory()

    /**
     * The first matching branch wins, so the specific Forward keys must stay above the general
     * MainScreenFeature check. Otherwise a key in both places would become a Replace.
     */
    override fun applyCommand(command: Command) {
        when {
            // Feature actions go to the activity before any screen-key matching.
            command is FeatureAction -> {
                activity.executeFeatureAction(command)
            }
            command is Forward && command.screenKey == "order_completed_screen" -> {
                // The transition data must be an Order; any other type throws here.
                val order = command.transitionData as Order
                activity.startActivity(TaxiCompletingActivity.getStartIntent(activity, order = order))
            }
            // Any transition data is ignored; FeatureActivity gets the CreateConversation args.
            command is Forward && command.screenKey == "new_message_screen" -> {
                activity.startActivity(
                    FeatureActivity.getStartIntent(activity, FeatureActivity.Args.CreateConversation)
                )
            }
            command is Forward && command.screenKey == "web_screen" -> {
                // The transition data must be the URL string itself.
                val url = command.transitionData as String
                activity.openUrl(url)
            }
            command is Forward && command.screenKey == "agreement_terms" -> {
                // The URL comes from a string resource, so any transition data is ignored.
                val url = activity.getString(R.string.common_url_privacy_policy)
                activity.openUrl(url)
            }
            command is Forward && command.screenKey == "guest_stub" -> {
                activity.startActivity(AuthorizationActivity.getStartIntent(activity = activity))
                // The main activity is finished after authorization starts, so Back from
                // authorization does not return a guest to the main screen.
                activity.finish()
            }
            command is Forward && MainScreenFeature.supportedScreensList.contains(command.screenKey) -> {
                // Only the command type changes: Forward("x", data) becomes Replace("x", data)
                // with the same key and data. The main container's back stack therefore does not
                // grow when the user moves between these screens.
                super.applyCommand(Replace(screenKey = command.screenKey, transitionData = command.transitionData))
            }
            else -> super.applyCommand(command)
        }
    }

    /**
     * Maps screen keys to intents. Unknown keys return null, which tells the base navigator that
     * no activity exists for that key.
     */
    override fun createActivityIntent(screenName: String?, dataObject: Any?): Intent? =
        when (screenName) {
            "taxi_screen" -> {
                TaxiActivity.getStartIntent(context = activity)
            }
            "order_screen" -> {
                // The cast checks only that the value is a Pair. A wrong element type fails later,
                // when the elements are used as Order and Boolean.
                val (order, isNewOrder) = dataObject as Pair<Order, Boolean>
                TaxiCompletingActivity.getStartIntent(activity = activity, orderIsNew = isNewOrder, order = order)
            }
            "order_payment_failed_screen" -> {
                // The transition data must be a String here.
                OrderNotificationActivity.getStartIntent(activity, dataObject as String, AlertNotificationType.ORDER_PAYMENT_FAILED, false)
            }
            "conversation_screen" -> {
                ChatConversationFlowActivity.getStartIntent(
                    context = activity,
                    conversationKind = ConversationKind.Conversation(dataObject as String)
                )
            }
            "sing_up" -> {
                // The key must match the string the sender uses, character for character.
                AuthorizationActivity.getStartSignInIntent(activity = activity)
            }
            "deep_link" -> {
                // The transition data must be DeepLinkIntentParams, which go straight to the
                // deep-link activity.
                DeepLinkProcessActivity.getStartIntent(activity, dataObject as DeepLinkIntentParams)
            }
            "system_application_settings_screen" -> {
                AndroidUtils.getSystemToYouAppPreferencesIntent(activity)
            }
            "more_change_email_screen" -> {
                FeatureActivity.getStartIntent(activity, FeatureActivity.Args.ChangeEmail)
            }
            "more_change_phone_screen" -> {
                FeatureActivity.getStartIntent(activity, FeatureActivity.Args.ChangePhone)
            }
            "contact_support_phone_call_screen" -> {
                // The transition data is the phone number string passed to the factory.
                externalAppIntentFactory.createPhoneCallIntent(dataObject as String)
            }
            "contact_support_chat_screen" -> {
                // This is the only branch that uses a safe cast. Missing or other-typed data gives
                // a null trigger instead of throwing.
                ChatConversationFlowActivity.getStartIntent(
                    context = activity,
                    conversationKind = ConversationKind.SupportConversation(dataObject as? SupportConversationTrigger)
                )
            }
            "app_update_screen" -> {
                // Uri.parse does not validate the string. The system picks the app that handles
                // ACTION_VIEW for the resulting URI.
                Intent(Intent.ACTION_VIEW, Uri.parse(dataObject as String))
            }
            "routing_for_screen" -> {
                // The caller builds the intent, and it is returned unchanged.
                dataObject as Intent
            }
            else -> null
        }

    /**
     * Builds fragments for in-container screens and returns null for keys it does not handle.
     */
    override fun createFragment(screenName: String?, dataObject: Any?): Fragment? {
        return when {
            // Checked first, so a key in MainScreenFeature's list never reaches the specific
            // branches below.
            MainScreenFeature.supportedScreensList.contains(screenName) -> {
                // Smart-casts screenName to non-null for the args below
                screenName!!
                // The data type chooses the args variant. Parcelable is tested before
                // Serializable, so an object that implements both takes the Parcelable path. A
                // String, which is Serializable, gives SpecificScreenWithSerializable. Any other
                // non-null type throws.
                val args = when (dataObject) {
                    is Parcelable -> {
                        MainScreenFeature.Args.SpecificScreenWithParcelable(
                            screenName, dataObject
                        )
                    }
                    is Serializable -> {
                        MainScreenFeature.Args.SpecificScreenWithSerializable(
                            screenName, dataObject
                        )
                    }
                    null -> {
                        MainScreenFeature.Args.SpecificScreen(screenName)
                    }
                    else -> throw IllegalStateException("Unsupported fragment params")
                }
                MainScreenFeature.createMainFlowFragment(args)
            }
            // The data must be the address id string. The three address screens pass the same
            // button style, pin and button text.
            screenName == "user_address_edit_screen" -> {
                CreateFavoriteAddressFeature.createEditFavoriteAddressFragment(
                    id = dataObject as String,
                    uiParams = EditAddressInfoFeature.UIParams(
                        buttonStyle = ActionButtonStyle.Cerulean,
                        pinImgRes = R.drawable.ic_drop_off_pin,
                        buttonTextRes = R.string.common_address_selector_select_location
                    ))
            }
            screenName == "user_address_add_screen" -> {
                // Creates a new favorite address, so no transition data is read.
                CreateFavoriteAddressFeature.createNewFavoriteAddressFragment(
                    uiParams = EditAddressInfoFeature.UIParams(
                        buttonStyle = ActionButtonStyle.Cerulean,
                        pinImgRes = R.drawable.ic_drop_off_pin,
                        buttonTextRes = R.string.common_address_selector_select_location
                    ))
            }
            screenName == "user_address_convert_to_favorite_screen" -> {
                // The data must be a History delivery location that is converted into a favorite.
                EditAddressInfoFeature.createConvertHistoryToFavoriteAddressFragment(
                    historyLocation = dataObject as DeliveryLocation.Defined.History,
                    uiParams = EditAddressInfoFeature.UIParams(
                        buttonStyle = ActionButtonStyle.Cerulean,
                        pinImgRes = R.drawable.ic_drop_off_pin,
                        buttonTextRes = R.string.common_address_selector_select_location
                    ))
            }
            screenName == "user_address_drop_off_screen" -> {
                // The first element may be null and becomes the request code; the second sets the
                // starting location. Only the Pair type is checked by the cast.
                val (keyEditFavoriteDeliveryLocation, selectedData) = dataObject as Pair<String?, DeliveryLocation.Defined>
                ChangeDeliveryLocationFeature.createFragment(ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation(
                    requestCode = keyEditFavoriteDeliveryLocation,
                    initDeliveryLocation = selectedData
                ))
            }
            screenName == "select_delivery_location_screen" -> {
                // The data must be the request code string. No starting location is given, so
                // initDeliveryLocation is null.
                ChangeDeliveryLocationFeature.createFragment(ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation(
                    requestCode = dataObject as String,
                    initDeliveryLocation = null
                ))
            }
            screenName == "wallet_top_up" -> {
                // The data must be WalletTopUpFeature.Args; the transactions screen below takes
                // none.
                WalletTopUpFeature.createFragment(args = dataObject as WalletTopUpFeature.Args)
            }
            screenName == "wallet_transactions" -> {
                WalletTransactionsFeature.createFragment()
            }
            screenName == "wallet_subscriptions" -> {
                // The data must be WalletSubscriptionsFeature.Args.
                WalletSubscriptionsFeature.createFragment(args = dataObject as WalletSubscriptionsFeature.Args)
            }
            screenName == "courier_screen" -> {
                CourierFeature.createFragment()
            }
            screenName == "delivery_screen" -> {
                DeliveryFeature.createFragment()
            }
            screenName == "catalog_full_screen" -> {
                // The data must be CatalogFeature.Args.
                CatalogFeature.createFragment(args = dataObject as CatalogFeature.Args)
            }
            screenName == "share_merchant_screen" -> {
                // This branch and the share product branch make the same kind of fragment; only
                // the SharedMessage they carry differs.
                ChatShareFeature.createChatShareFragment(shareMessage = dataObject as SharedMessage)
            }
            screenName == "share_product_screen" -> {
                ChatShareFeature.createChatShareFragment(shareMessage = dataObject as SharedMessage)
            }
            screenName == "faq_screen" -> {
                // The data must be a FaqSource.
                FaqFeature.createFragment(source = dataObject as FaqSource)
            }
            screenName == "order_details_screen_separate_flow" -> {
                // The Order is converted with toNew before it goes to OrdersFeature.
                OrdersFeature.createDetailsFragment((dataObject as Order).toNew())
            }
            screenName == "order_progress_screen_separate_flow" -> {
                // This screen takes only the order id string, not an Order.
                OrdersFeature.createProgressFragment(orderId = (dataObject as String))
            }
            screenName == "tabby_registration_screen" -> {
                // The data must be a TabbySource.
                TabbyFeature.createFragment(source = dataObject as TabbySource)
            }
            else -> null
        }
    }

}
