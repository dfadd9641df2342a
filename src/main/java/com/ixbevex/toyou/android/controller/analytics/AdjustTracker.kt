/*
 * Turns the app's analytics events into calls to the Adjust SDK. The single send method checks the
 * event name against several when blocks in turn. A matching branch builds an AdjustEvent, reads
 * its token from a string resource through the ContextManager's context, copies chosen entries of
 * event.params into it as callback or partner parameters, and passes it to Adjust.trackEvent. Some
 * branches also hand product, cart, listing, deep link or order data to AdjustCriteo. Two names
 * only forward screen resume and pause to Adjust, and names that no branch matches produce no call
 * at all.
 */
package com.ixbevex.toyou.android.controller.analytics

import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.criteo.AdjustCriteo
import com.adjust.sdk.criteo.CriteoProduct
import com.ixbevex.analytics.Event
import com.ixbevex.analytics.Tracker
import com.ixbevex.analytics.events.OrderEvents
import com.ixbevex.analytics.events.SelectedMerchantSource
import com.ixbevex.analytics.events.ShoppingCartEvents
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.toyou.android.R

/**
 * Keeps no state besides the ContextManager. Its context is read on every tracked event to resolve
 * the event token, so each branch depends on the string resources for these tokens being present.
 */
class AdjustTracker(private val contextManager: ContextManager) : Tracker {
    /**
     * Handles one event per call. Every value taken from event.params is cast with as String?, so
     * a missing key gives null, while a present value that is not a String throws
     * ClassCastException. Every branch in the first five when blocks returns, so a name handled
     * there never reaches the blocks after it.
     */
    override fun send(event: Event) {

        // The first block covers the events under the Shared heading; each branch returns once its
        // work is done.
        when (event.name) {

            //Shared events
            "Product details shown" -> {
                // The Criteo view-product data is injected before trackEvent, so it travels inside
                // the same event. The product id is null when the param is missing.
                val adjustEvent = AdjustEvent(contextManager.context.getString(R.string.adjust_event_product_detail_shown))
                AdjustCriteo.injectViewProductIntoEvent(adjustEvent, event.params["Product id"] as String?)
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Third party application: Deep link invoked" -> {
                // The Deep link param is used twice: it is parsed into a Uri for Criteo's deep
                // link data, and it is also attached unparsed as the Deeplink callback parameter.
                val adjustEvent = AdjustEvent(contextManager.context.getString(R.string.adjust_event_external_deeplink_invoked))
                AdjustCriteo.injectDeeplinkIntoEvent(
                    adjustEvent,
                    Uri.parse(event.params["Deep link"] as String?)
                )
                adjustEvent.addCallbackParameter(
                    "Deeplink",
                    event.params["Deep link"] as String?
                )
                Adjust.trackEvent(adjustEvent)
                return
            }

            "In-app: Deep link invoked" -> {
                // Works the same way as the third-party deep link branch, but with its own token
                // and an extra Source callback parameter.
                val adjustEvent = AdjustEvent(contextManager.context.getString(R.string.adjust_event_internal_deeplink_invoked))
                AdjustCriteo.injectDeeplinkIntoEvent(
                    adjustEvent,
                    Uri.parse(event.params["Deep link"] as String?)
                )
                adjustEvent.addCallbackParameter(
                    "Deeplink",
                    event.params["Deep link"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Source",
                    event.params["Source"] as String?
                )
                Adjust.trackEvent(adjustEvent)
                return
            }

            "[AdWords] Delivery order placed" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_delivery_order_placed))
                // Transaction id and Currency may be null. Order items is required: the !! throws
                // NullPointerException when it is missing, and the cast throws when it is not a
                // String. A null result from the adapter falls back to an empty list, which gives
                // zero revenue and no Criteo products.
                val transactionId =
                    event.params["Transaction id"] as String?
                val currency =
                    event.params["Currency"] as String?
                val orderItemsList: List<OrderEvents.AnalyticOrderItem> = OrderEvents.AnalyticOrderItemsJsonAdapter()
                    .fromJson(event.params["Order items"]!! as String)
                    ?: ArrayList()


                // Revenue is the sum of price times quantity over all items. For example, items at
                // 12.5 × 2 and 3 × 1 give 25.0 + 3.0 = 28.0, and an empty list gives 0.0.
                val basketCost =
                    orderItemsList.sumOf { it.price.toDouble() * it.quantity }

                // Each order item becomes a CriteoProduct of its price as a Float, its quantity
                // and its product id, kept in list order. The Float conversion can lose precision
                // that the Double revenue sum keeps.
                val criteoProductsList =
                    orderItemsList.map { orderItem -> CriteoProduct(orderItem.price.toFloat(), orderItem.quantity, orderItem.productId) }
                // The Criteo transaction data, the revenue and the tracking all act on the same
                // AdjustEvent instance, so they go out as one event.
                AdjustCriteo.injectTransactionConfirmedIntoEvent(
                    adjustEvent,
                    criteoProductsList,
                    transactionId,
                    ""
                )
                // The revenue is the computed basket total, paired with the event's Currency
                // param, which may be null.
                adjustEvent.setRevenue(basketCost, currency)
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Product added to favorites" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_product_added_to_favorites))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Product added to cart" -> {
                // This branch tracks two events with the same token, and this first one carries no
                // parameters.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_product_added_to_cart))
                Adjust.trackEvent(adjustEvent)

                // The second event carries product id, merchant id and current basket cost as
                // callback parameters. The basket cost is passed on as the string given in params
                // and is not recomputed from cart contents.
                val productEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_product_added_to_cart))
                productEvent.addCallbackParameter(
                    "Product id",
                    event.params["Product id"] as String?
                )
                productEvent.addCallbackParameter(
                    "Merchant id",
                    event.params["Merchant id"] as String?
                )
                productEvent.addCallbackParameter(
                    "Current basket cost",
                    event.params["Current basket cost"] as String?
                )
                Adjust.trackEvent(productEvent)
                return
            }

            "Cart viewed" -> {
                // The Cart param is required in the same way as Order items: a missing key throws
                // at the !! and a non-String value throws on the cast.
                val adjustEvent = AdjustEvent(contextManager.context.getString(R.string.adjust_event_cart_viewed))
                val cartItemsList: List<ShoppingCartEvents.AnalyticCartItem>? = ShoppingCartEvents.AnalyticCartItemsJsonAdapter()
                    .fromJson(event.params["Cart"]!! as String)

                // Unlike the order branch, a null parse result is not replaced by an empty list;
                // the null list is passed to injectCartIntoEvent as it is. Each cart item maps to
                // a CriteoProduct the same way order items do.
                val criteoProductsList : List<CriteoProduct>? = cartItemsList?.map { cartItem -> CriteoProduct(cartItem.price.toFloat(), cartItem.quantity, cartItem.productId) }
                    AdjustCriteo.injectCartIntoEvent(adjustEvent, criteoProductsList)

                Adjust.trackEvent(adjustEvent)
                return
            }

            "Search used" -> {
                val adjustEvent = AdjustEvent(contextManager.context.getString(R.string.adjust_event_search_used))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "View listing" -> {
                // The listing event carries only Criteo listing data, with no callback parameters.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_view_listing))
                // Collects up to three product ids in first, second, third order and skips any
                // that are missing. For example, if only the first and third are present the list
                // is [first, third]. If none are present, an empty list is still passed to Criteo
                // and the event is still tracked.
                val productIds: MutableList<String> = mutableListOf()
                val firstProductId =
                    event.params["View listing first product id"] as String?
                firstProductId?.let {
                    productIds.add(it)
                }
                val secondProductId =
                    event.params["View listing second product id"] as String?
                secondProductId?.let {
                    productIds.add(it)
                }
                val thirdProductId =
                    event.params["View listing third product id"] as String?
                thirdProductId?.let {
                    productIds.add(it)
                }
                AdjustCriteo.injectViewListingIntoEvent(adjustEvent, productIds)
                Adjust.trackEvent(adjustEvent)
                return
            }

            "On resume screen" -> {
                // The screen lifecycle events forward to Adjust.onResume and Adjust.onPause, which
                // drive Adjust's session tracking. No AdjustEvent is built and no token is read.
                Adjust.onResume()
                return
            }

            "On pause screen" -> {
                Adjust.onPause()
                return
            }

            else -> {}
        }

        //Checkout flow
        when (event.name) {
            "Checkout viewed" -> {
                // This block covers the checkout flow, and each of its branches returns after
                // tracking.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_checkout_viewed))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Order placed" -> {
                // Order type is added here as a partner parameter and again below as a callback
                // parameter, so it appears under the same key in both parameter sets.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_order_placed))
                adjustEvent.addPartnerParameter(
                    "Order type",
                    event.params["Order type"] as String?
                )
                adjustEvent.addPartnerParameter(
                    "Items purchased",
                    event.params["Items purchased"] as String?
                )

                // Basket cost, promo code, order type and payment method are forwarded as the
                // strings found in params; no value is computed or checked here.
                adjustEvent.addCallbackParameter(
                    "Basket cost",
                    event.params["Basket cost"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Promo code applied",
                    event.params["Promo code applied"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Order type",
                    event.params["Order type"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Payment method",
                    event.params["Payment method"] as String?
                )

                Adjust.trackEvent(adjustEvent)
                return
            }

            else -> {}
        }

        // New user events
        when (event.name) {
            "First order placed" -> {
                // Follows the same split as Order placed, with order type as a partner parameter
                // and payment method as a callback parameter, but carries fewer fields.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_first_order_placed))
                adjustEvent.addPartnerParameter(
                    "Order type",
                    event.params["Order type"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Payment method",
                    event.params["Payment method"] as String?
                )
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Get started selected" -> {
                // Get started, sign in and sign up each track their token alone, with no
                // parameters.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_get_started_selected))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Sign in completed" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_sign_in_completed))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Sign up completed" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_sign_up_completed))
                Adjust.trackEvent(adjustEvent)
                return
            }

            else -> {}
        }

        // Taxi events
        when (event.name) {
            "[AdWords] Taxi order placed" -> {
                // The taxi order carries no revenue, Criteo data or parameters, unlike the
                // delivery order branch.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_taxi_order_place))
                Adjust.trackEvent(adjustEvent)
                return
            }

            "Ride selected" -> {
                // Ride time is the only field sent, and it goes as a partner parameter rather than
                // a callback parameter.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_ride_selected))
                adjustEvent.addPartnerParameter(
                    "Ride time",
                    event.params["Ride time"] as String?
                )
                Adjust.trackEvent(adjustEvent)
                return
            }

            else -> {}
        }

        //Courier events
        when (event.name) {
            "[AdWords] Courier order placed" -> {
                // This when has no else branch. A when used as a statement need not be exhaustive,
                // so any other name simply moves on to the next block.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_courier_order_place))
                Adjust.trackEvent(adjustEvent)
                return
            }

        }

        //Conversation events
        when (event.name) {
            "Conversation: tapped upon product" -> {
                // From here on the branches do not return. After tracking, control passes through
                // the remaining when blocks, and the event would be sent again only if a later
                // branch matched the same name.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_conversation_tapped_upon_product))
                adjustEvent.addCallbackParameter(
                    "Product id",
                    event.params["Product id"] as String?
                )
                // Meta is added only when it is present and non-empty. Every other parameter in
                // this method is added whatever its value, including null.
                if (!(event.params["Meta"] as String?).isNullOrEmpty()) {
                    adjustEvent.addCallbackParameter(
                        "Meta",
                        event.params["Meta"] as String?
                    )
                }
                Adjust.trackEvent(adjustEvent)
            }

            // This case matches the id of SelectedMerchantSource.CONVERSATION rather than a
            // literal, so the name it reacts to is whatever that id holds. It applies the same
            // Meta rule as the product branch above.
            SelectedMerchantSource.CONVERSATION.id -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_conversation_selected_merchant))
                adjustEvent.addCallbackParameter(
                    "Merchant id",
                    event.params["Merchant id"] as String?
                )
                if (!(event.params["Meta"] as String?).isNullOrEmpty()) {
                    adjustEvent.addCallbackParameter(
                        "Meta",
                        event.params["Meta"] as String?
                    )
                }
                Adjust.trackEvent(adjustEvent)
            }

            else -> {}
        }

        //Subscription events
        when (event.name) {
            "Subscription: Opened Subscription catalog screen" -> {
                // In the subscription block, each branch builds one event, copies its params as
                // callback parameters under the same keys they have in params, and tracks it.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_opened_subscription_catalog))
                adjustEvent.addCallbackParameter(
                    "Merchant id",
                    event.params["Merchant id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Screen name",
                    event.params["Screen name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Terms and conditions" -> {
                // The Terms and conditions, Show all, Read more and Subscribe branches all send
                // the same Subscription id and Subscription name pair and differ only in their
                // token.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_terms_and_conditions))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Subscription name",
                    event.params["Subscription name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Show all button" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_show_all_button))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Subscription name",
                    event.params["Subscription name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Search used" -> {
                // Search sends the search terms in place of the subscription name.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_search_used))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Search terms",
                    event.params["Search terms"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Read more on Subscription card" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_read_more_on_subscription_card))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Subscription name",
                    event.params["Subscription name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Subscribe button" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_subscribe_button))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Subscription name",
                    event.params["Subscription name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Upgrade button" -> {
                // Upgrade sends both the new and the old subscription id and name, four callback
                // parameters in all.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_upgrade_button))
                adjustEvent.addCallbackParameter(
                    "New Subscription id",
                    event.params["New Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Old Subscription id",
                    event.params["Old Subscription id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "New Subscription name",
                    event.params["New Subscription name"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Old Subscription name",
                    event.params["Old Subscription name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Subscription: Tapped upon Unsubscribe button" -> {
                // Unsubscribe sends only the subscription id.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_subscription_tapped_upon_unsubscribe_button))
                adjustEvent.addCallbackParameter(
                    "Subscription id",
                    event.params["Subscription id"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            else -> {}
        }

        //Wallet events
        when (event.name) {
            "Wallet: Opened Wallet screen" -> {
                // Both screen-open branches in the wallet block send only Screen name.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_opened_wallet_screen))
                adjustEvent.addCallbackParameter(
                    "Screen name",
                    event.params["Screen name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet: Opened top-up bundle catalog screen" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_opened_top_up_bundle_catalog_screen))
                adjustEvent.addCallbackParameter(
                    "Screen name",
                    event.params["Screen name"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet: Selected Transaction" -> {
                // Selecting a transaction sends only its id. The view-all, calendar and FAQ taps
                // below send no parameters.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_selected_transaction))
                adjustEvent.addCallbackParameter(
                    "Transaction id",
                    event.params["Transaction id"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet: Tapped upon Transaction 'view all'" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_tapped_upon_transaction_view_all))
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet: Tapped upon Transaction calendar selection" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_tapped_upon_transaction_calendar_selection))
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet main screen: Tapped upon FAQ button" -> {
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_tapped_upon_faq_button))
                Adjust.trackEvent(adjustEvent)
            }

            "Wallet transaction details screen: Tapped upon Chat-bot support button" -> {
                // Sends seven transaction fields. The keys TransactionDescription, TransactionType
                // and TransactionTypeName have no spaces, unlike most other keys here, and must
                // match the keys used in params exactly.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_tapped_upon_chat_bot_support_button))
                adjustEvent.addCallbackParameter(
                    "Transaction id",
                    event.params["Transaction id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionDescription",
                    event.params["TransactionDescription"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Amount",
                    event.params["Amount"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Currency",
                    event.params["Currency"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionType",
                    event.params["TransactionType"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionTypeName",
                    event.params["TransactionTypeName"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Status",
                    event.params["Status"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Order transaction details screen: Tapped upon Chat-bot support button" -> {
                // Sends the same seven fields as the wallet chat-bot branch, plus OrderId first,
                // under a separate token.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_order_tapped_upon_chat_bot_support_button))
                adjustEvent.addCallbackParameter(
                    "OrderId",
                    event.params["OrderId"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Transaction id",
                    event.params["Transaction id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionDescription",
                    event.params["TransactionDescription"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Amount",
                    event.params["Amount"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Currency",
                    event.params["Currency"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionType",
                    event.params["TransactionType"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "TransactionTypeName",
                    event.params["TransactionTypeName"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Status",
                    event.params["Status"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }


            "Top-up: Selected bundle" -> {
                // Selecting a bundle and tapping the Top-up button both send the same four bundle
                // fields: product id, coins, discount and product amount.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_top_up_selected_bundle))
                adjustEvent.addCallbackParameter(
                    "Product id",
                    event.params["Product id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "ToYou coins",
                    event.params["ToYou coins"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Discount",
                    event.params["Discount"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Product amount",
                    event.params["Product amount"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            "Top-up: Tapped upon Top-up button on bundles catalog screen" -> {
                // This is the last branch. Any name that no block matched leaves send without any
                // call to Adjust.
                val adjustEvent =
                    AdjustEvent(contextManager.context.getString(R.string.adjust_event_wallet_tapped_upon_top_up_button_on_bundles_catalog_screen))
                adjustEvent.addCallbackParameter(
                    "Product id",
                    event.params["Product id"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "ToYou coins",
                    event.params["ToYou coins"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Discount",
                    event.params["Discount"] as String?
                )
                adjustEvent.addCallbackParameter(
                    "Product amount",
                    event.params["Product amount"] as String?
                )
                Adjust.trackEvent(adjustEvent)
            }

            else -> {}
        }
    }
}
