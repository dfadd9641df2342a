/*
 * Collects the string constants that the address trackers pass to Analytics: event names, property
 * keys and the values some properties take. Each constant is the literal text that gets reported,
 * so editing one changes the reported data and not just a code name.
 */
package com.ixbevex.analytics.events

object AddressEvents {

    /**
     * Event names for the address list and the map screen; LOCATION_ACCESS_ALLOWED is also used as
     * a property key by the system-defined address event.
     */
    const val DELETED_ADDRESS = "More Address list: Deleted address"
    const val SWITCHED_FAVORITE_ADDRESS_TOGGLE =
        "Select address (with map): Switched favorite address toggle"
    const val TAPPED_TO_SAVE_NEW_ADDRESS =
        "Select address (with map): Tapped to save new address"
    const val TAPPED_UPON_BACK = "Select address (with map): Tapped upon Back button"
    const val DELIVERY_ADDRESS_DEFINED_BY_SYSTEM = "Delivery address defined by system"
    const val CHOSE_FAVORITE_ADDRESS = "Select address (with map): Chose favorite address"
    const val TAPPED_UPON_SELECT_LOCATION_TO_SHARE_LOCATION_WITH_CHAT =
        "Select address (with map): tapped upon Select location to share location with chat"
    const val LOCATION_ACCESS_ALLOWED = "Location access allowed"
    const val VIEWED_ADDRESS_SELECTION = "Viewed address selection"
    const val TAPPED_UPON_SELECT_LOCATION =
        "Select address (with map): Tapped upon Select location button"
    const val TAPPED_UPON_SAVE = "Address details: Tapped upon Save"
    const val MORE_SELECTED_ADDRESS = "More: Selected address"

    /**
     * Event names for location search, taxi and courier address picks, and the friend flows that
     * attach an order type.
     */
    const val SEARCHED_LOCATION = "Searched location"
    const val SPECIFIED_ADDRESS = "Specified address"
    const val TAXI_SELECTED_PICK_UP_ADDRESS = "Taxi: Selected pick up address"
    const val COURIER_SELECTED_PICK_UP_ADDRESS = "Courier: Selected pick up address"
    const val TAXI_SELECTED_DROP_OFF_ADDRESS = "Taxi: Selected drop off address"
    const val COURIER_SELECTED_DROP_OFF_ADDRESS = "Courier: Selected drop off address"
    const val FRIEND_TAPPED_UPON_SELECT_PICK_UP_LOCATION_COURIER =
        "Select address (with map): friend tapped upon Select pick up (Courier)"
    const val FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_DELIVERY =
        "Select address (with map): friend tapped upon Select drop off address (Delivery)"
    const val FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_COURIER =
        "Select address (with map): friend tapped upon Select drop off (Courier)"
    const val ADDED_ADDRESS_TO_LIST = "Added address to list"
    const val OPENS_SELECT_ADDRESS_NO_DELIVERY_ADDRESS =
        "Select address (with map): shown by app request to define delivery address"
    /**
     * Keys for the searched and specified address events; Specified address adds SEARCH_STRING and
     * SESSION_ID only when they are non-null.
     */
    const val SEARCH_STRING = "Search string"
    const val CURRENT_OPERATION_AREA_ID = "Current operation area ID"
    const val SESSION_ID = "Session ID"

    /**
     * ADDRESS_TYPE is shared by the system-defined and no-delivery-address events, and TYPE by the
     * favorite-list and friend courier events.
     */
    const val RESULTS_PRESENT = "Results present"
    const val GOOGLE_API_USED = "Google API used"
    const val PLACE = "Place"
    const val ACTION = "Action"
    const val TYPE = "Type"
    const val SOURCE = "Source"
    const val ADDRESS_TYPE = "Address type"

    /**
     * Values for Address type: Current location and OA center come from the no-delivery-address
     * event, and the other three from the system-defined address event.
     */
    const val LOCATION_CURRENT = "Current location"
    const val LOCATION_OA_CENTER = "OA center"
    const val LOCATION_FAVORITE = "Favorite"
    const val LOCATION_USER_DEFINED = "User defined"
    const val LOCATION_LAST_USED = "Last used"
}
