/*
 * Turns app-side TrackingEvent records into AnalyticsEvent objects. It picks a branch by the exact
 * event name and returns null for any name it does not list. Each branch keeps the original name
 * as eventName and looks up a localized title from a string resource through the ContextProvider's
 * current context. It then copies selected params into tags and properties, sometimes under a
 * different key. The three generic order-placed branches share buildOrderProperties for their
 * property map, and only the delivery-order branch works out a revenue figure from the list of
 * order items. Nothing is stored between calls, so events can be converted in any order and from
 * any number of callers that share this mapper.
 */
package analytics.events2

import androidx.annotation.StringRes
import app.analytics.events.AnalyticOrderItemAdapters
import app.analytics.events.EventType
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRevenue
import app.events.TrackingEvent
import app.session.Strings
import app.ui.ContextProvider

/**
 * Holds only the ContextProvider and reads its context only when a title is resolved, never in the
 * constructor. Every conversion therefore depends on that provider alone and on the event passed
 * in.
 */
class EventMapper(private val contextManager: ContextProvider) : Converter {

    /**
     * Each call fetches contextManager.context again and asks it for the string, so titles follow
     * whatever context and locale the provider returns at conversion time. No title is cached
     * between events, so the same event name can give different titles across calls if the
     * provider's context changes.
     */
    private fun resolveString(@StringRes stringResId: Int): String {
        // Android's getString throws Resources.NotFoundException for an id with no resource. A
        // Strings entry that resolves to no resource therefore makes convert throw for that event
        // name instead of returning null, and the title is resolved before any params are read.
        return contextManager.context.getString(stringResId)
    }

    /**
     * Shared property map for "Order placed", "First order placed" and "Second order placed". It
     * always gives the same eighteen keys, each paired with the param value or with null when the
     * param is absent, so all three events carry an identical key set. Three keys are renamed:
     * param "Order ID" becomes "Order id", "Total price" becomes "Total order cost", and "Delivery
     * fee" becomes "Delivery fee after discount". Every other key is copied under its own name.
     * Values are passed through untouched, with no cast or formatting.
     */
    private fun buildOrderProperties(event: TrackingEvent): Map<String, Any?> {
        // mapOf keeps insertion order, so the properties iterate in the order listed here. Each
        // output key must stay distinct: if a key is repeated in mapOf, only the last pair is
        // kept.
        return mapOf(
            "Merchant id" to event.params["Merchant id"],
            "Promo code applied" to event.params["Promo code applied"],
            "Basket discounted cost" to event.params["Basket discounted cost"],
            "Item price" to event.params["Item price"],
            "Item discounted price" to event.params["Item discounted price"],
            "Total discounted price" to event.params["Total discounted price"],
            "Payment method" to event.params["Payment method"],
            "Order id" to event.params["Order ID"],
            "Order number" to event.params["Order number"],
            "Subscription id" to event.params["Subscription id"],
            "Subscription name" to event.params["Subscription name"],
            "Subscription benefits applied" to event.params["Subscription benefits applied"],
            "Total order cost" to event.params["Total price"],
            "Basket cost" to event.params["Basket cost"],
            "Delivery fee before discount" to event.params["Delivery fee before discount"],
            "Delivery fee after discount" to event.params["Delivery fee"],
            "Service fee" to event.params["Service fee"],
            "Order type" to event.params["Order type"]
        )
    }


    /**
     * Compares event.name for exact, case-sensitive equality with each branch and builds a fresh
     * AnalyticsEvent, or returns null when nothing matches. Params missing from event.params
     * become null values in maps built with mapOf. A few branches build maps by hand and leave
     * optional keys out entirely instead. Titles always come from string resources. The branches
     * that call contextManager.context.getString directly give the same result as resolveString. A
     * branch that omits tags or properties leaves them at AnalyticsEvent's own defaults.
     */
    override fun convert(event: TrackingEvent): app.analytics2.AnalyticsEvent? {
        // Branches are tested from top to bottom and the first match wins. The
        // EventType.CONVERSATION.id branch is the only condition that is not a literal, so if that
        // id equals a literal listed above it, the earlier branch takes the event. A
        // comma-separated branch such as the three merchant-favorite names maps several event
        // names to one title and one property layout.
        return when (event.name) {
        "Wallet: Tapped on Transaction types filter" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTransactionTypesFilterTapped)
        )

        "Wallet: Transaction types: Type selected" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTransactionTypeSelected)
        )

        "Wallet: Transaction types: Filter applied" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTransactionTypesFilterApplied)
        )

        "Product added to favorites" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.productAddedToFavorites)
        )

        "Product added to cart" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.productAddedToCart),
            tags = mapOf(
                "Product id" to event.params["Product id"],
            ),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Merchant id" to event.params["Merchant id"],
                "Merchant name" to event.params["Merchant name"],
                "Currency" to event.params["Currency"],
            ),
        )

        "Product details shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.productDetailsShown),
            tags = mapOf(
                "Product id" to event.params["Product id"],
                "Merchant id" to event.params["Merchant id"],
            ),
            properties = mapOf(
                "Category Item Id" to event.params["Category Item Id"],
                "Category item name ar" to event.params["Category item name ar"],
                "Category item name en" to event.params["Category item name en"],
                "Merchant id" to event.params["Merchant id"],
                "Orderid" to event.params["Order id"],
                "Item price" to event.params["Product price"],
                "Item discounted price" to event.params["Product discounted price"],
                "Currency" to event.params["Currency"],
                "Product id" to event.params["Product id"]
            ),
        )

        "Food view item" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.foodViewItem),
            properties = mapOf(
                "Category Item Id" to event.params["Category Item Id"],
                "Category item name ar" to event.params["Category item name ar"],
                "Category item name en" to event.params["Category item name en"],
                "Merchant id" to event.params["Merchant id"],
                "Orderid" to event.params["Order id"],
                "Item price" to event.params["Product price"],
                "Item discounted price" to event.params["Product discounted price"],
                "Currency" to event.params["Currency"],
                "Product id" to event.params["Product id"]
            ),
        )

        "Grocery view item" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.groceryViewItem),
            properties = mapOf(
                "Category Item Id" to event.params["Category Item Id"],
                "Category item name ar" to event.params["Category item name ar"],
                "Category item name en" to event.params["Category item name en"],
                "Merchant id" to event.params["Merchant id"],
                "Orderid" to event.params["Order id"],
                "Item price" to event.params["Product price"],
                "Item discounted price" to event.params["Product discounted price"],
                "Currency" to event.params["Currency"],
                "Product id" to event.params["Product id"]
            ),
        )

        "Merchant added to favorites", "Merchant details: added merchant to favorites", "Catalog: added merchant to favorites" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.merchantAddedToFavorites),
            properties = mapOf(
                "Merchant id" to event.params["Merchant id"],
                "Merchant name" to event.params["Merchant name"],
            ),
        )

        "Third party application: Deep link invoked" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.thirdPartyDeepLinkInvoked),
            properties = mapOf(
                "Deeplink" to event.params["Deep link"],
            ),
        )

        "In-app: Deep link invoked" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.inAppDeepLinkInvoked),
            properties = mapOf(
                "Deeplink" to event.params["Deep link"],
                "Source" to event.params["Source"],
            ),
        )

        "Order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.orderPlaced),

            tags = mapOf(
                "Customer id" to event.params["Customer id"],
                "Order type" to event.params["Order type"],
                "Order id" to event.params["Order ID"],
                "Promo code value" to event.params["Promo code value"],
                "Promo code type" to event.params["Promo code type"],
                "Items purchased" to event.params["Items purchased"],
                "Product id" to event.params["Product id"],
                "Merchant id" to event.params["Merchant id"]
            ),

            properties = buildOrderProperties(event)
        )

        "Cart viewed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.cartViewed)
        )

        "[AdWords] Delivery order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.deliveryOrderPlaced),

            // Revenue is the sum of price * quantity over the order items sent as JSON
            revenue = (event.params["Currency"] as String?).let { currency ->
                val orderItems = AnalyticOrderItemAdapters.AnalyticOrderItemListAdapter()
                    .c(event.params["Order items"]!! as String)

                // The parse above needs "Order items" to be present and to be a String: `!!`
                // throws NullPointerException when it is missing, and the cast throws
                // ClassCastException for any other type. Starting at 0.0 means an empty item list,
                // or a null list where the loop below is skipped, still gives a revenue of 0.0
                // rather than leaving revenue unset.
                var totalRevenue: Double = 0.0

                // Each item adds its price, converted to Double, times its quantity. For example,
                // items (price 12.5, quantity 2) and (price 3, quantity 1) give 25.0 + 3.0 = 28.0.
                // The sum uses Double arithmetic, so totals of decimal prices can differ slightly
                // from exact decimal sums; for example, 0.1 added three times gives
                // 0.30000000000000004.
                orderItems?.forEach { item ->
                    totalRevenue += item.price.toDouble() * item.quantity
                }

                // The revenue object is built even when "Currency" is absent, in which case
                // currencyCode is null, because the plain let runs its block regardless. A
                // Currency param that is present but not a String makes the `as String?` cast
                // throw before the item list is parsed. The properties below repeat the order's
                // cost fields with the same renames as buildOrderProperties.
                AnalyticsRevenue(
                    value = totalRevenue,
                    currencyCode = currency
                )
            },

            properties = mapOf(
                "Total order cost" to event.params["Total price"],
                "Basket cost" to event.params["Basket cost"],
                "Delivery fee before discount" to event.params["Delivery fee before discount"],
                "Delivery fee after discount" to event.params["Delivery fee"],
                "Service fee" to event.params["Service fee"],
            ),
        )

        "View listing" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.viewListing)
        )

        "Search used" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.searchUsed)
        )

        "Digital: Group details: Tapped upon product" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalGroupDetailsProductTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Group list: Tapped upon group" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalGroupListGroupTapped),
            properties = mapOf(
                "Group id" to event.params["Group id"],
                "Group name" to event.params["Group name"],
            )
        )

        "Digital: Group details: Tapped upon tag" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalGroupDetailsTagTapped),
            properties = mapOf(
                "Tag id" to event.params["Tag id"],
                "Tag name" to event.params["Tag name"],
            )
        )

        "Digital: Group details: Tapped upon Buy button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalGroupDetailsBuyTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Product details: Tapped upon Buy button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalProductDetailsBuyTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Tapped upon digital merchant" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalMerchantTapped),
            properties = mapOf(
                "Merchant id" to event.params["Merchant id"],
            )
        )

        "Checkout viewed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.checkoutViewed),
            properties = mapOf(
                "Merchant id" to event.params["Merchant id"],
                "Current basket cost" to event.params["Basket cost"],
                "Product id" to event.params["Product id"],
                "Products id" to event.params["Products id"],
            )
        )

        "[AdWords] Courier order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.courierOrderPlaced)
        )

        "PT Order Placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.ptOrderPlaced),
            properties = mapOf(
                "Order id" to event.params["Order id"],
                "Promo code applied" to event.params["Promo code applied"],
                "Total price" to event.params["Total price"],
                "Total discounted price" to event.params["Total  discounted price"],
            )
        )

        "First order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.firstOrderPlaced),
            tags = mapOf(
                "Customer id" to event.params["Customer id"],
                "Order type" to event.params["Order type"],
                "Order id" to event.params["Order ID"],
                "Promo code value" to event.params["Promo code value"],
                "Promo code type" to event.params["Promo code type"],
            ),
            properties = buildOrderProperties(event)
        )

        "Second order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.secondOrderPlaced),
            tags = mapOf(
                "Customer id" to event.params["Customer id"],
                "Order type" to event.params["Order type"],
                "Order id" to event.params["Order ID"],
                "Promo code value" to event.params["Promo code value"],
                "Promo code type" to event.params["Promo code type"],
            ),
            properties = buildOrderProperties(event)
        )

        "Food Orders Placed", "Food First Order Placed", "Grocery Orders Placed", "Grocery First Order Placed" -> return AnalyticsEvent(
            eventName = event.name,
            title = resolveString(
                when (event.name) {
                    "Grocery First Order Placed" -> Strings.groceryFirstOrderPlaced
                    "Food First Order Placed" -> Strings.foodFirstOrderPlaced
                    "Grocery Orders Placed" -> Strings.groceryOrdersPlaced
                    "Food Orders Placed" -> Strings.foodOrdersPlaced
                    else -> return null
                }
            ),
            properties = mapOf(
                "Merchant id" to event.params["Merchant id"],
                "Order type" to event.params["Order type"],
                "Subscription id" to event.params["Subscription id"],
                "Order number" to event.params["Order number"],
                "Order id" to event.params["Order ID"],
                "Promo code applied" to event.params["Promo code applied"],
                "Basket discounted cost" to event.params["Basket discounted cost"],
                "Basket cost" to event.params["Basket cost"],
                "Item price" to event.params["Item price"],
                "Item discounted price" to event.params["Item discounted price"],
                "Total price" to event.params["Total price"],
                "Total discounted price" to event.params["Total discounted price"],
            )
        )

        "Selected to order again" -> AnalyticsEvent(
            eventName = event.name,
            title = contextManager.context.getString(
                Strings.selectedToOrderAgain
            ),
            tags = mapOf(
                "Order type" to event.params["Order type"],
            ),
            properties = mapOf(
                "Screen name" to event.params["Screen name"],
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Order placed" -> AnalyticsEvent(
            eventName = event.name,
            title = contextManager.context.getString(
                Strings.teldaNorPlaced
            ),
            properties = mapOf(
                "Payment method" to event.params["Payment method"],
                "Wallet is applied" to event.params["Wallet is applied"],
                "Price" to event.params["Price"],
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Checkout: Tapped upon Buy button" -> AnalyticsEvent(
            eventName = event.name,
            title = contextManager.context.getString(
                Strings.digitalCheckoutBuyTapped
            ),
            properties = mapOf(
                "Payment method" to event.params["Payment method"],
                "Wallet is applied" to event.params["Wallet is applied"],
                "Price" to event.params["Price"],
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Digital: Checkout shown" -> AnalyticsEvent(
            eventName = event.name,
            title = contextManager.context.getString(
                Strings.digitalCheckoutShown
            ),
            properties = mapOf(
                "Payment method" to event.params["Payment method"],
                "Wallet is applied" to event.params["Wallet is applied"],
                "Price" to event.params["Price"],
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
            )
        )

        "Get started selected" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.getStartedSelected)
        )

        "Sign in completed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.signInCompleted)
        )

        "Sign up completed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.signUpCompleted)
        )

        "Ride selected" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.rideSelected),
            tags = mapOf(
                "Ride time" to event.params["Ride time"],
            )
        )

        "PT View" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.ptView),
            properties = mapOf(
                "Currency" to event.params["Currency"],
            )
        )

        "PT First Order Placed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.ptFirstOrderPlaced),
            properties = mapOf(
                "Order id" to event.params["Order id"],
                "Promo code applied" to event.params["Promo code applied"],
                "Total price" to event.params["Total price"],
                "Total discounted price" to event.params["Total  discounted price"],
            )
        )

        "Conversation: tapped upon product" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.conversationProductTapped),
            properties = mutableMapOf<String, Any?>().let { map ->
                map["Product id"] = event.params["Product id"]

                (event.params["Meta"] as String?)?.let {
                    // An absent or null "Meta" skips the outer block, and an empty string is
                    // filtered out here, so "Meta" appears only when it is a non-empty string. For
                    // example, params {Product id: 7, Meta: ""} give just {Product id: 7}. A Meta
                    // value that is not a String throws at the cast above. "Product id" is always
                    // written, with null when missing.
                    it.takeIf { it.isNotEmpty() }?.let { meta ->
                        map["Meta"] = meta
                    }
                }

                // toMap copies the mutable builder into a read-only Map, which becomes the value
                // of the let block and so the event's properties. The event never holds the
                // builder that was filled here.
                map.toMap()
            }
        )

        // Matched on EventType.CONVERSATION.id rather than a literal. Meta is handled the same way
        // as in the product-tap branch above, but the branch records "Merchant id" instead of
        // "Product id"; that key is always present and holds null when missing.
        EventType.CONVERSATION.id -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.conversation),
            properties = mutableMapOf<String, Any?>().let { map ->

                map["Merchant id"] = event.params["Merchant id"]

                (event.params["Meta"] as String?)?.let {
                    // An empty "Meta" string is dropped here too, so a conversation event with
                    // Meta "" carries only "Merchant id".
                    it.takeIf { it.isNotEmpty() }?.let { meta ->
                        map["Meta"] = meta
                    }
                }

                // The read-only copy is the last expression of the let block and therefore becomes
                // properties.
                map.toMap()

            }
        )

        "Subscription: Opened Subscription catalog screen" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionCatalogOpened),
            properties = mapOf(
                "Merchant id" to event.params["Merchant id"],
                "Screen name" to event.params["Screen name"],
            )
        )

        "Subscription: Tapped upon Terms and conditions" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionTermsTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Subscription name" to event.params["Subscription name"],
            )
        )

        "Subscription: Tapped upon Show all button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionShowAllTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Subscription name" to event.params["Subscription name"],
            )
        )

        "Subscription: Search used" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionSearchUsed),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Search terms" to event.params["Search terms"],
            )
        )

        "Subscription: Tapped upon Read more on Subscription card" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionReadMoreTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Subscription name" to event.params["Subscription name"],
            )
        )

        "Subscription: Tapped upon Subscribe button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionSubscribeTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Bundle id" to event.params["Bundle id"],
                "Subscription name" to event.params["Subscription name"],
            )
        )

        "Subscription: Tapped upon Upgrade button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionUpgradeTapped),
            properties = mapOf(
                "New Subscription id" to event.params["New Subscription id"],
                "Old Subscription id" to event.params["Old Subscription id"],
                "New Subscription name" to event.params["New Subscription name"],
                "Old Subscription name" to event.params["Old Subscription name"],
            )
        )

        "Subscription: Tapped upon Unsubscribe button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionUnsubscribeTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Bundle id" to event.params["Bundle id"],
            )
        )

        "Subscription: Payment successful screen shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionPaymentSuccessful),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Bundle id" to event.params["Bundle id"],
                "Subscription name" to event.params["Subscription name"],
                "Subscription scenario" to event.params["Subscription scenario"],
                "Due date" to event.params["Due date"],
                "Subscription price per month" to event.params["Subscription price per month"],
            )
        )

        "Subscription: Tapped upon Renew button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.subscriptionRenewTapped),
            properties = mapOf(
                "Subscription id" to event.params["Subscription id"],
                "Bundle id" to event.params["Bundle id"],
                "Subscription name" to event.params["Subscription name"],
            )
        )

        "Wallet: Opened Wallet screen" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletScreenOpened),
            properties = mapOf(
                "Screen name" to event.params["Screen name"],
            )
        )

        "Wallet: Opened top-up bundle catalog screen" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTopUpCatalogOpened),
            properties = mapOf(
                "Screen name" to event.params["Screen name"],
            )
        )

        "Wallet: Selected Transaction" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTransactionSelected),
            properties = mapOf(
                "Transaction id" to event.params["Transaction id"],
            )
        )

        "Wallet: Tapped upon Transaction 'view all'" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletViewAllTransactionsTapped)
        )

        "Wallet: Tapped upon Transaction calendar selection" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletCalendarSelectionTapped)
        )

        "Wallet main screen: Tapped upon FAQ button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletFaqTapped)
        )

        "Order transaction details screen: Tapped upon Chat-bot support button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.orderTransactionChatBotTapped),
            properties = mapOf(
                "OrderId" to event.params["OrderId"],
                "Transaction id" to event.params["Transaction id"],
                "TransactionDescription" to event.params["TransactionDescription"],
                "Amount" to event.params["Amount"],
                "Currency" to event.params["Currency"],
                "TransactionType" to event.params["TransactionType"],
                "TransactionTypeName" to event.params["TransactionTypeName"],
                "Status" to event.params["Status"],
            )
        )

        "Wallet transaction details screen: Tapped upon Chat-bot support button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.walletTransactionChatBotTapped),
            properties = mapOf(
                "Transaction id" to event.params["Transaction id"],
                "TransactionDescription" to event.params["TransactionDescription"],
                "Amount" to event.params["Amount"],
                "Currency" to event.params["Currency"],
                "TransactionType" to event.params["TransactionType"],
                "TransactionTypeName" to event.params["TransactionTypeName"],
                "Status" to event.params["Status"],
            )
        )

        "Top-up: Selected bundle" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.topUpBundleSelected),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "ToYou coins" to event.params["ToYou coins"],
                "Discount" to event.params["Discount"],
                "Product amount" to event.params["Product amount"],
            )
        )

        "Top-up: Tapped upon Top-up button on bundles catalog screen" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.topUpButtonTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "ToYou coins" to event.params["ToYou coins"],
                "Discount" to event.params["Discount"],
                "Product amount" to event.params["Product amount"],
            )
        )

        "Digital: Cancelled notification shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalCancelledShown),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
                "Order id" to event.params["Order id"],
                "Cancellation reason" to event.params["Cancellation reason"],
            ),
        )

        "Digital: Cancelled notification: Tapped on Confirm button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalCancelledConfirmTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
                "Order id" to event.params["Order id"],
                "Cancellation reason" to event.params["Cancellation reason"],
            ),
        )

        "Digital: Order completed notification shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.teldaNorCompletedShown),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
                "Order id" to event.params["Order id"],
            ),
        )

        "Digital: Order completed notification: Tapped upon Confirm button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.teldaNorCompletedConfirmTapped),
            properties = mapOf(
                "Product id" to event.params["Product id"],
                "Product name" to event.params["Product name"],
                "Order id" to event.params["Order id"],
            ),
        )

        "Digital: Conversation: Tapped upon Copy button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.digitalConversationCopyTapped),
            properties = mapOf(
                "Digital product id" to event.params["Digital product id"],
                "Digital product name" to event.params["Digital product name"],
                "Order id" to event.params["Order id"],
            ),
        )

        "Announcement: Action sheet shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.announcementActionSheetShown),
            properties = mutableMapOf<String, Any?>().also {
                // The three announcement context keys are written every time, so "Rule Id" maps to
                // null when the param is missing. "Promo code" below is added only when it is
                // non-null. A consumer can therefore tell a missing promo code (key absent) from a
                // missing rule id (key present, value null).
                it["Rule Id"] =
                    event.params["Rule Id"]

                // "Trigger type" follows the same always-present rule: a missing param gives a
                // null value rather than no key.
                it["Trigger type"] =
                    event.params["Trigger type"]

                // "Screen name" is copied under its own name. The Promo code cast that follows
                // throws if that param holds a value other than a String.
                it["Screen name"] =
                    event.params["Screen name"]

                (event.params["Promo code"] as String?)
                    ?.also { promoCode -> it["Promo code"] = promoCode }

            }.toMap(),
        )

        "Announcement: Action sheet closed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.announcementActionSheetClosed),
            properties = mutableMapOf<String, Any?>().also {
                // The closed event writes the same three base keys as the shown event, in the same
                // order, each mapped to null when absent.
                it["Rule Id"] =
                    event.params["Rule Id"]

                // "Trigger type" is written every time, as in the shown event.
                it["Trigger type"] =
                    event.params["Trigger type"]

                // "Screen name" is written every time and is followed by the optional Promo code,
                // the same as in the shown event.
                it["Screen name"] =
                    event.params["Screen name"]

                (event.params["Promo code"] as String?)
                    ?.also { promoCode -> it["Promo code"] = promoCode }

                // "Close way" is always written, null or not, whereas "Button name" below appears
                // only when a String is supplied. A close with no button therefore gives
                // properties without a "Button name" key. A non-String button name throws at its
                // cast.
                it["Close way"] =
                    event.params["Close way"]

                (event.params["Button name"] as String?)
                    ?.also { buttonName -> it["Button name"] = buttonName }

            }.toMap(),
        )

        "Announcement: Action sheet: Promo code copy tapped" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.announcementPromoCodeCopyTapped),
            properties = mutableMapOf<String, Any?>().also {
                // The copy-tap event uses the same base keys and optional Promo code as the shown
                // event, and records no button or close fields.
                it["Rule Id"] =
                    event.params["Rule Id"]

                // "Trigger type" is always present, with null when missing.
                it["Trigger type"] =
                    event.params["Trigger type"]

                // "Screen name" is always present. The promo code that follows is the value the
                // copy tap relates to, and it is recorded only when it is non-null.
                it["Screen name"] =
                    event.params["Screen name"]

                (event.params["Promo code"] as String?)
                    ?.also { promoCode -> it["Promo code"] = promoCode }
            }.toMap(),
        )

        "Announcement: Action sheet: Timer ended" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.announcementTimerEnded),
            properties = mutableMapOf<String, Any?>().also {
                // Timer-ended events record the same key set as the copy-tap event: three keys
                // that are always present plus an optional Promo code.
                it["Rule Id"] =
                    event.params["Rule Id"]

                // "Trigger type" is written every time, even when the param is missing.
                it["Trigger type"] =
                    event.params["Trigger type"]

                // "Screen name" is written every time, before the optional Promo code.
                it["Screen name"] =
                    event.params["Screen name"]

                (event.params["Promo code"] as String?)
                    ?.also { promoCode -> it["Promo code"] = promoCode }
            }.toMap(),
        )

        "Announcement: Action sheet: Action button tapped" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.announcementActionButtonTapped),
            properties = mutableMapOf<String, Any?>().also {
                // Action-button taps start from the same base keys. After the optional Promo code,
                // the three button fields are all written every time.
                it["Rule Id"] =
                    event.params["Rule Id"]

                // "Trigger type" is always present, with null when missing.
                it["Trigger type"] =
                    event.params["Trigger type"]

                // "Screen name" is always present and comes before the optional Promo code.
                it["Screen name"] =
                    event.params["Screen name"]

                (event.params["Promo code"] as String?)
                    ?.also { promoCode -> it["Promo code"] = promoCode }

                // Unlike the closed event, where "Button name" is optional and cast to String,
                // here it is always present, is copied without a cast, and maps to null if
                // missing.
                it["Button name"] =
                    event.params["Button name"]

                // "Button type" is copied without a cast or check, so any value type passes
                // through.
                it["Button type"] =
                    event.params["Button type"]

                // "Button link" is copied as given, and nothing here inspects or changes its
                // contents.
                it["Button link"] =
                    event.params["Button link"]
            }.toMap(),
        )

        "Chat Bot announcement: Action sheet shown" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.chatBotAnnouncementShown),
            properties = mapOf(
                "Screen name" to event.params["Screen name"],
                "Type" to event.params["Type"],
            )
        )

        "Chat Bot announcement: Action sheet closed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.chatBotAnnouncementClosed),
            properties = mapOf(
                "Close way" to event.params["Close way"],
            )
        )

        "Chat Bot announcement: Support button tapped" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.chatBotAnnouncementSupportTapped),
        )

        "Chat Bot announcement: Action button tapped" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.chatBotAnnouncementActionButtonTapped),
            properties = mapOf(
                "Button action title" to event.params["Button action title"]
            )
        )

        "Rating order: tapped on skip button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.ratingOrderSkipTapped),
        )

        "Order history: tapped on rate button" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.orderHistoryRateTapped),
        )

        "Active Orders list: proceed payment" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.activeOrdersProceedPayment),
            properties = mapOf(
                "Payment method" to event.params["Payment method"],
                "Order type" to event.params["Order type"],
            )
        )

        "Active Orders list: payment method changed" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.activeOrdersPaymentMethodChanged),
            properties = mutableMapOf<String, Any?>().also {
                 // Although this map is built with also and toMap, every key is written every
                 // time. The result therefore has the same three keys a mapOf would give, each
                 // holding null when its param is missing.
                 it["Order type"] =
                    event.params["Order type"]

                // "Old payment method" is passed through under its own name, with no renaming.
                it["Old payment method"] =
                    event.params["Old payment method"]

                // Nothing checks that the old and new methods differ, so equal values pass through
                // unchanged.
                it["New payment method"] =
                    event.params["New payment method"]

            }.toMap(),
        )

        "First App Open" -> AnalyticsEvent(
            eventName = event.name,
            title = resolveString(Strings.firstAppOpen),
        )

        else -> null
        }
    }
}
