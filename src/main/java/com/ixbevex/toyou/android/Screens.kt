/*
 * Holds the string keys that name app screens, grouped by area: catalog, chat, wallet, account
 * settings, addresses, orders, payment, taxi and deep links.
 */
package com.ixbevex.toyou.android

/**
 * Every member is a const val, so its value is inlined into the callers at compile time, and
 * changing a string means rebuilding every module that uses it.
 */
object Screens {
    const val MAIN_SCREEN = "main"

    const val CATALOG_MERCHANTS_SCREEN = "catalog_merchants"
    const val CATALOG_SUBCATEGORIES_SCREEN = "catalog_subcategory"
    const val CATALOG_CATEGORY_SCREEN = "catalog_category_screen"
    const val CATALOG_FULL_SCREEN = "catalog_full_screen"
    const val CATALOG_MERCHANT_TO_TAGS_SCREEN = "catalog_merchant_to_tags"
    const val CATALOG_ITEM_INFO_SCREEN = "catalog_iem_info_screen"
    const val CATALOG_MERCHANT_DETAILS_SCREEN = "catalog_merchant_details_screen"

    const val COURIER_SCREEN = "courier_screen"

    const val GUEST_SCREEN = "guest_stub"

    const val AUTH_WEB_SCREEN = "auth_web_screen"
    const val ENTER_PHONE_SCREEN = "sing_up"

    const val ORDERS_SCREEN = "orders_screen"

    const val CONVERSATION_SCREEN = "conversation_screen"
    const val MESSAGES_SCREEN = "messages_screen"
    const val MESSAGE_SCREEN = "message_screen"
    const val NEW_MESSAGE_SCREEN = "new_message_screen"
    const val SUPPORT_CONVERSATION_SCREEN = "contact_support_chat_screen"

    const val WALLET_SCREEN = "wallet_screen"
    const val WALLET_TOP_UP = "wallet_top_up"
    const val WALLET_TRANSACTIONS = "wallet_transactions"
    const val WALLET_SUBSCRIPTIONS = "wallet_subscriptions"

    const val MORE_SCREEN = "more_screen"
    const val MORE_CHANGE_PHONE_SCREEN = "more_change_phone_screen"
    const val MORE_CHANGE_EMAIL_SCREEN = "more_change_email_screen"
    const val CONTACT_SUPPORT_PHONE_CALL_SCREEN = "contact_support_phone_call_screen"
    const val SYSTEM_APPLICATION_SETTINGS_SCREEN = "system_application_settings_screen"
    const val APP_UPDATE_SCREEN = "app_update_screen"
    const val AUTHORIZATION_SCREEN = "authorization_screen"
    const val AUTH_IN_START_MODE_SCREEN = "auth_in_start_mode_screen"
    const val AUTH_IN_GUEST_MODE_SCREEN = "auth_in_guest_mode_screen"
    const val GUEST_MODE_SCREEN = "guest_mode_screen"
    const val FAQ_SCREEN = "faq_screen"
    const val AGREEMENT_TERMS_SCREEN = "agreement_terms"

    const val USER_ADDRESS_EDIT_SCREEN = "user_address_edit_screen"
    const val USER_ADDRESS_ADD_SCREEN = "user_address_add_screen"
    const val USER_ADDRESS_CONVERT_TO_FAVORITE = "user_address_convert_to_favorite_screen"
    const val USER_ADDRESS_DROP_OFF_SCREEN = "user_address_drop_off_screen"

    const val ORDER_OPEN_SCREEN = "order_open_screen"
    const val ORDER_PROGRESS_SCREEN = "order_progress_screen"
    const val ORDER_PROGRESS_SCREEN_SEPARATE_FLOW = "order_progress_screen_separate_flow"
    const val SELECT_DELIVERY_LOCATION_SCREEN = "select_delivery_location_screen"
    const val DELIVERY_SCREEN = "delivery_screen"

    const val SHARE_MERCHANT_SCREEN = "share_merchant_screen"
    const val SHARE_PRODUCT_SCREEN = "share_product_screen"

    const val WEB_SCREEN = "web_screen"
    const val USER_CITY_LIST_SCREEN = "user_city_list_screen"
    const val CHECK_LOCATION_SCREEN = "check_location_screen"
    const val ORDER_DETAILS_SCREEN = "order_details_screen"
    const val ORDER_DETAILS_SCREEN_SEPARATE_FLOW = "order_details_screen_separate_flow"

    const val TABBY_REGISTRATION_SCREEN = "tabby_registration_screen"
    const val SECURE_PAYMENT_NOTIFICATION_SCREEN = "secure_payment_notification_screen"
    const val PAYMENT_3DS_VERIFICATION_SCREEN_IN_APP = "payment_3ds_verification_screen_in_app"
    const val PAYMENT_3DS_VERIFICATION_SCREEN_IN_BROWSER = "payment_3ds_verification_screen_in_browser"

    const val PAYMENT_SELECT_SCREEN = "payment_select_screen"
    const val PAYMENT_VIEW_SCREEN = "payment_view_screen"
    const val ORDER_TAXI_SCREEN = "order_completed_screen"
    const val ORDER_COMPLETED_SCREEN = "order_completed_screen"
    const val ORDER_CANCELLED_SCREEN = "order_cancelled_screen"
    const val ORDER_PAYMENT_FAILED_SCREEN = "order_payment_failed_screen"

    const val MAP_WITH_PINS_SCREEN = "map_with_pins_screen"
    const val ORDER_SCREEN = "order_screen"
    const val TAXI_MAIN_SCREEN = "taxi_main_screen"
    const val TAXI_SCREEN = "taxi_screen"

    const val DEEP_LINK_SCREEN = "deep_link"
    const val ROUTING_FOR_SCREEN = "routing_for_screen"

    const val PRODUCT_DETAILS_SCREEN = "product_details_screen"
}
