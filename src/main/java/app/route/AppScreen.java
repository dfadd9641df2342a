/*
 * Fixed list of app screens, each paired with a human-readable screen name string. The constants
 * are exposed in declaration order through a cached Kotlin EnumEntries list built once when the
 * class loads. getScreenName returns the paired string; the enum's own name() and toString() still
 * return the constant identifier.
 */
package app.route;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets each constant's ordinal and its position in getEntries. Inserting a
 * constant mid-list shifts the ordinals of every constant after it.
 */
public enum AppScreen {
    ACCEPT_ORDER_BY_FRIEND("Accept order by a friend"),
    BLOCK_SCREEN("Block"),
    CART("Cart"),
    CATEGORY_SCREEN("Category"),
    CATEGORIES_LIST("Categories list"),
    CHECKOUT("Checkout"),
    CONVERSATION("Conversation"),
    COURIER_CHECKOUT("Courier Checkout"),
    COURIER_SELECT_DROP_OFF("Courier: select drop off"),
    COURIER_SELECT_PICK_UP("Courier: select pick up"),
    COURIER_MERCHANT_LIST("Courier: Merchant List"),
    FAVORITES_STORIES_SCREEN("Favorites stories screen"),
    REGULAR_CURRENT_ORDERS_LIST("Current Orders list"),
    DIGITAL_CURRENT_ORDERS_LIST("Digital: Current Orders list"),
    DELIVERY_CHECKOUT("Delivery Checkout"),
    DIGITAL_MERCHANT_DETAILS_GROUPS("Digital: Merchant details: Groups"),
    DIGITAL_MERCHANT_DETAILS_PRODUCTS("Digital: Merchant details: Products"),
    DIGITAL_PRODUCT_DETAILS("Digital: Product details"),
    DIGITAL_ORDER_CHECKOUT("Digital: Checkout"),
    DIGITAL_ORDER_DETAILS("Digital: Order details"),
    DIRECT_LINK("Direct link"),
    GROUP_CONVERSATION_SETTINGS("Group conversation settings"),
    REGULAR_HISTORY_ORDERS_LIST("History Orders list"),
    REGULAR_HISTORY_ORDERS_DETAILS("History order details"),
    DIGITAL_HISTORY_ORDERS_LIST("Digital: History Orders list"),
    HOME("Home"),
    LIST_OF_CONTACTS_ADD_MEMBER_TO_GROUP("List of contacts: Add members to group conversation"),
    LIST_OF_CONTACTS_CREATE_CHAT("List of contacts: Create P2P conversation"),
    LIST_OF_CONTACTS_CREATE_GROUP_CHAT("List of contacts: Create group conversation"),
    LIST_OF_CONTACTS_SHARING("List of contacts: Select contact for sharing"),
    LIST_OF_CONVERSATIONS("List of conversations"),
    LIST_OF_PAY_NOW_ORDERS("List of Pay now orders"),
    LIST_OF_PRODUCTS("List of products"),
    MERCHANT_BANNER("Merchant banner"),
    MERCHANT_DETAILS("Merchant details"),
    MISSING_ITEMS_BOTTOM_SHEET("Missing items bottom sheet"),
    MODAL_SELECT_PAYMENT_METHOD("Modal Select payment method"),
    SELECT_PAYMENT_METHOD("Select payment method"),
    MORE_ADDRESSES("More/Addresses"),
    MORE_ADDRESS_LIST("More: Addresses"),
    MORE("More"),
    MORE_CITIES("More/Cities"),
    MORE_CHANGE_CITY("More: Change city"),
    MORE_FAVORITE_MERCHANTS("More/Favorite Merchants"),
    MORE_MERCHANTS_FAVOURITE("More: Favorite Merchants"),
    MORE_PAYMENTS("More/Payments"),
    MORE_PAYMENT_METHODS("More: Payment methods"),
    MORE_REPRESENTATIVES_FAVOURITE("More: Preferred representatives"),
    ORDER_COMPLETED_SCREEN("Order Completed screen"),
    /**
     * The display string need not match the identifier: ORDER_DETAILS.getScreenName() gives "Order
     * progress screen", while ORDER_DETAILS.name() gives "ORDER_DETAILS".
     */
    ORDER_DETAILS("Order progress screen"),
    ORDER_PROGRESS("Order progress"),
    ORDER_CANCELLED("Order Cancelled"),
    ORDER_DETAILS_MAP("Order progress screen: Map"),
    ORDER_PROGRESS_MAP("Order progress: Map"),
    PAYMENT_FAILED_SCREEN("Payment failed screen"),
    PAY_NOW("Pay now"),
    PRODUCT_DETAILS("Product details"),
    PRODUCT_INFO("Product info"),
    SEARCH("Search"),
    SELECT_ADDRESS_SCREEN_WITH_MAP("Select address screen (with map)"),
    SELECT_ADDRESS_WITH_MAP("Select address (with map)"),
    TAXI_CHECKOUT("Taxi start"),
    RIDE_CHECKOUT("Taxi: Checkout"),
    WALLET_TOP_UP_CHECKOUT_SCREEN("Wallet top-up checkout"),
    WALLET_TOP_UP_CHECKOUT("Wallet: Top up Checkout"),
    WALLET_SUBSCRIPTION_CHECKOUT_SCREEN("Wallet subscription checkout"),
    WALLET_SUBSCRIPTION_CHECKOUT("Wallet: subscription checkout"),
    COURIER_ORDER_MERCHANT_CONFIRMATION("Courier order merchant confirmation"),
    USER_SETTINGS("User settings"),
    SUBSCRIPTIONS("Subscriptions"),
    SUBSCRIPTIONS_MERCHANTS("Subscriptions: Merchants"),
    SUBSCRIPTIONS_MANAGE("Subscriptions: Manage"),
    SUBSCRIPTIONS_STATE("Subscriptions: State"),
    WALLET("Wallet: Main Screen"),
    WALLET_TRANSACTION_DETAILS("Wallet: Transaction Details"),
    WALLET_TOP_UP_INFO("Wallet: Top Up Info"),
    WALLET_TOP_UP_STATE("Wallet: Top Up State"),
    WALLET_TRANSACTION_TYPE_SELECT("Wallet: Transaction Type Picker"),
    WALLET_TRANSACTIONS("Wallet: All Transactions"),
    FILTERS("Filters"),
    DIGITAL_ORDER_STATE("Digital Order: State"),
    TAXI_BOOK_TRIP("Book a trip"),
    DEEPLINK_SCREEN("Deeplink"),
    LOYALTY_SCREEN("Loyalty"),
    REFERRAL_SCREEN("Referral"),
    MERCHANTS_LIST("Merchants list");

    /**
     * Built once from values() during class initialisation. Later getEntries calls reuse this list
     * instead of copying the array each time, as values() does.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Display string set per constant. Nothing in the code checks that these strings are unique
     * across constants.
     */
    private final String screenName;

    AppScreen(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Returns the same cached list on every call, holding all constants in declaration order.
     */
    public static EnumEntries<AppScreen> getEntries() {
        return $ENTRIES;
    }

    /**
     * Callers that need the readable label must use this method: CART.getScreenName() is "Cart",
     * while CART.toString() is "CART" because toString is not overridden.
     */
    public final String getScreenName() {
        return screenName;
    }
}
