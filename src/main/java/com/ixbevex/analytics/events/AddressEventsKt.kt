/*
 * Builds and sends address-related analytics events as extensions on Analytics, pairing event
 * names from AddressEvents with property maps built from the caller's arguments. Most functions
 * send a bare event name. The rest turn enums, booleans or flags into the reported strings. Two of
 * them can drop or add entries: the system-defined address event sends nothing for unlisted
 * location kinds, and the specified address event includes only the optional values it is given.
 * None of these functions keeps state of its own.
 */
@file:JvmName("AddressEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.Event
import com.ixbevex.analytics.convertToString
import com.ixbevex.analytics.entity.acceptorder.OrderType
import com.ixbevex.analytics.events.AddressEvents.ACTION
import com.ixbevex.analytics.events.AddressEvents.ADDED_ADDRESS_TO_LIST
import com.ixbevex.analytics.events.AddressEvents.ADDRESS_TYPE
import com.ixbevex.analytics.events.AddressEvents.CHOSE_FAVORITE_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.COURIER_SELECTED_DROP_OFF_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.COURIER_SELECTED_PICK_UP_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.CURRENT_OPERATION_AREA_ID
import com.ixbevex.analytics.events.AddressEvents.DELETED_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.DELIVERY_ADDRESS_DEFINED_BY_SYSTEM
import com.ixbevex.analytics.events.AddressEvents.FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_COURIER
import com.ixbevex.analytics.events.AddressEvents.FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_DELIVERY
import com.ixbevex.analytics.events.AddressEvents.FRIEND_TAPPED_UPON_SELECT_PICK_UP_LOCATION_COURIER
import com.ixbevex.analytics.events.AddressEvents.GOOGLE_API_USED
import com.ixbevex.analytics.events.AddressEvents.LOCATION_ACCESS_ALLOWED
import com.ixbevex.analytics.events.AddressEvents.LOCATION_CURRENT
import com.ixbevex.analytics.events.AddressEvents.LOCATION_FAVORITE
import com.ixbevex.analytics.events.AddressEvents.LOCATION_LAST_USED
import com.ixbevex.analytics.events.AddressEvents.LOCATION_OA_CENTER
import com.ixbevex.analytics.events.AddressEvents.LOCATION_USER_DEFINED
import com.ixbevex.analytics.events.AddressEvents.MORE_SELECTED_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.OPENS_SELECT_ADDRESS_NO_DELIVERY_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.PLACE
import com.ixbevex.analytics.events.AddressEvents.RESULTS_PRESENT
import com.ixbevex.analytics.events.AddressEvents.SEARCHED_LOCATION
import com.ixbevex.analytics.events.AddressEvents.SEARCH_STRING
import com.ixbevex.analytics.events.AddressEvents.SESSION_ID
import com.ixbevex.analytics.events.AddressEvents.SOURCE
import com.ixbevex.analytics.events.AddressEvents.SPECIFIED_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.SWITCHED_FAVORITE_ADDRESS_TOGGLE
import com.ixbevex.analytics.events.AddressEvents.TAPPED_TO_SAVE_NEW_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.TAPPED_UPON_BACK
import com.ixbevex.analytics.events.AddressEvents.TAPPED_UPON_SAVE
import com.ixbevex.analytics.events.AddressEvents.TAPPED_UPON_SELECT_LOCATION
import com.ixbevex.analytics.events.AddressEvents.TAPPED_UPON_SELECT_LOCATION_TO_SHARE_LOCATION_WITH_CHAT
import com.ixbevex.analytics.events.AddressEvents.TAXI_SELECTED_DROP_OFF_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.TAXI_SELECTED_PICK_UP_ADDRESS
import com.ixbevex.analytics.events.AddressEvents.TYPE
import com.ixbevex.analytics.events.AddressEvents.VIEWED_ADDRESS_SELECTION
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.Defined
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation.WillBeUserDefined
import com.ixbevex.coreentity.entity.location.LocationStatus

/**
 * Sends a bare event with no properties, like the other no-argument trackers in this file.
 */
fun Analytics.trackMoreSelectedAddressEvent() {
    send(MORE_SELECTED_ADDRESS)
}

/**
 * The when has no else branch, so it must cover every Defined.Type; adding a new type breaks
 * compilation until it is given a label here.
 */
fun Analytics.trackAddressAddedToFavoritesEvent(addressAddedToFavoritesType: Defined.Type) {
    val addressAddedToFavoritesTypeEventValue = when (addressAddedToFavoritesType) {
        Defined.Type.HOME -> "Home"
        Defined.Type.WORK -> "Work"
        Defined.Type.OTHER -> "Other"
    }

    send(
        ADDED_ADDRESS_TO_LIST,
        mapOf(
            TYPE to addressAddedToFavoritesTypeEventValue
        )
    )
}

/**
 * Unlike most trackers here, this one wraps the name and properties in an Event itself;
 * currentWelleLorId is reported under the operation area ID key, and the boolean goes through
 * convertToString.
 */
fun Analytics.trackSearchedLocationEvent(
    searchString: String,
    currentWelleLorId: String,
    sessionId: String,
    resultPresent: SearchedLocationResultPresent,
    googleApiUsed: Boolean
) {
    // Each string is sent as given, so an empty search string is still included.
    send(
        Event(
            SEARCHED_LOCATION,
            mapOf(
                SEARCH_STRING to searchString,
                CURRENT_OPERATION_AREA_ID to currentWelleLorId,
                SESSION_ID to sessionId,
                RESULTS_PRESENT to resultPresent.id,
                GOOGLE_API_USED to googleApiUsed.convertToString()
            )
        )
    )
}

fun Analytics.trackSpecifiedAddressEvent(
    source: SpecifiedAddressSource,
    searchString: String? = null,
    sessionId: String? = null
) {
    // Source is always present; the search string and session ID are added only when non-null, so
    // a call with just a source sends one property.
    val properties = mutableMapOf(
        SOURCE to source.id,
    )
    searchString?.let {
        properties.put(SEARCH_STRING, searchString)
    }
    sessionId?.let {
        properties.put(SESSION_ID, sessionId)
    }

    send(
        SPECIFIED_ADDRESS,
        properties
    )
}

fun Analytics.trackDeliveryAddressDefinedByAppEvent(
    deliveryLocation: DeliveryLocation,
    locationStatus: LocationStatus
) {
    // Only Favorite, History and WillBeUserDefined get a label (Favorite, Last used, User
    // defined); the null from else is what stops the send below.
    val addressType = when (deliveryLocation) {
        is Defined.Favorite -> LOCATION_FAVORITE
        is Defined.History -> LOCATION_LAST_USED
        is WillBeUserDefined -> LOCATION_USER_DEFINED
        else -> null // Unknown
    }

    // Other location kinds are not reported
    addressType?.let {
        // The location status goes through convertToString under the Location access allowed key.
        send(
            DELIVERY_ADDRESS_DEFINED_BY_SYSTEM,
            mapOf(
                ADDRESS_TYPE to addressType,
                LOCATION_ACCESS_ALLOWED to locationStatus.convertToString()
            )
        )
    }
}

/**
 * @param isAccessToLocationAllowed Shows if the permission to access location is granted
 * @param isLocationBelongsToCatalogWelleLor Shows if the location belongs to the current catalog operation area
 */
fun Analytics.trackOpenSelectAddressWithNoDeliveryAddressEvent(
    isAccessToLocationAllowed: Boolean,
    isLocationBelongsToCatalogWelleLor: Boolean
) {
    // Current location needs both flags to be true; for example, access granted but a location
    // outside the catalog area reports OA center.
    val addressType =
        if (isAccessToLocationAllowed && isLocationBelongsToCatalogWelleLor) LOCATION_CURRENT else LOCATION_OA_CENTER

    send(
        OPENS_SELECT_ADDRESS_NO_DELIVERY_ADDRESS,
        mapOf(
            ADDRESS_TYPE to addressType,
        )
    )
}

fun Analytics.trackDeletedAddressEvent() {
    send(DELETED_ADDRESS)
}

fun Analytics.trackTappedUponSelectLocationEvent() {
    send(TAPPED_UPON_SELECT_LOCATION)
}

fun Analytics.trackTappedUponSaveEvent() {
    send(TAPPED_UPON_SAVE)
}

/**
 * Reports the toggle's new state as Enable or Disable under the Action key.
 */
fun Analytics.trackSwitchedFavouriteAddressToggleEvent(isOn: Boolean) {
    send(
        SWITCHED_FAVORITE_ADDRESS_TOGGLE,
        mapOf(
            ACTION to isOn.convertToSwitcherString()
        )
    )
}

fun Analytics.trackTappedToSaveNewAddressEvent() {
    send(TAPPED_TO_SAVE_NEW_ADDRESS)
}

fun Analytics.trackTappedUponBackEvent() {
    send(TAPPED_UPON_BACK)
}

/**
 * Reports the source's id under the Place key.
 */
fun Analytics.trackChoseFavoriteAddressEvent(source: ChoseFavoriteAddressSource) {
    send(
        CHOSE_FAVORITE_ADDRESS,
        mapOf(
            PLACE to source.id
        )
    )
}

fun Analytics.trackTaxiSelectedPickUpAddressEvent() {
    send(TAXI_SELECTED_PICK_UP_ADDRESS)
}

fun Analytics.trackTaxiSelectedDropOffAddressEvent() {
    send(TAXI_SELECTED_DROP_OFF_ADDRESS)
}

fun Analytics.trackCourierSelectedPickUpAddressEvent() {
    send(COURIER_SELECTED_PICK_UP_ADDRESS)
}

fun Analytics.trackCourierSelectedDropOffAddressEvent() {
    send(COURIER_SELECTED_DROP_OFF_ADDRESS)
}

/**
 * Sends the order type's label, so MerchantToFriend is reported as Merchant to Friend; the
 * drop-off variant below does the same.
 */
fun Analytics.trackCourierFriendTappedUponSelectPickUpEvent(orderType: OrderType) {
    send(
        FRIEND_TAPPED_UPON_SELECT_PICK_UP_LOCATION_COURIER,
        mapOf(
            TYPE to orderType.type
        )
    )
}

fun Analytics.trackCourierFriendTappedUponSelectDropOffEvent(orderType: OrderType) {
    send(
        FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_COURIER,
        mapOf(
            TYPE to orderType.type
        )
    )
}

/**
 * Unlike the courier variants, the delivery drop-off event carries no order type.
 */
fun Analytics.trackDeliveryFriendTappedUponSelectDropOffEvent() {
    send(FRIEND_TAPPED_UPON_SELECT_DROP_OFF_LOCATION_DELIVERY)
}

fun Analytics.trackTappedUponSelectLocationToShareLocationWithChatEvent() {
    send(TAPPED_UPON_SELECT_LOCATION_TO_SHARE_LOCATION_WITH_CHAT)
}

fun Analytics.trackViewedAddressSelectionEvent() {
    send(VIEWED_ADDRESS_SELECTION)
}

/**
 * Maps true to Enable and false to Disable; this is a public extension on Boolean, so changing the
 * words changes the value every caller reports.
 */
fun Boolean.convertToSwitcherString(): String {
    return if (this) {
        "Enable"
    } else {
        "Disable"
    }
}
