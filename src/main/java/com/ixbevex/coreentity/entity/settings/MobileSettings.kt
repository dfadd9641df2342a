/*
 * Holds the mobile app settings read from JSON, with each Kotlin property bound to its JSON key
 * through @Json, and derives values from them. isOrderCreationAvailable treats a null
 * unavailability time as 0. It compares that time with the current time, truncated to whole
 * seconds, using strict less-than. With the time at 1000, the result is false at second 1000 and
 * true from second 1001 on. The two share helpers each fill a format template with one id.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.PaymentGateway
import com.ixbevex.coreentity.entity.order.OrderVideo

/**
 * With generateAdapter = true, Moshi looks for the adapter class named MobileSettingsJsonAdapter
 * beside this class, so the two names must stay in step.
 */
@JsonClass(generateAdapter = true)
data class MobileSettings(
    @Json(name = "cashAvailable") val isCashAvailable: Boolean,
    @Json(name = "screenSaver") val orderVideo: OrderVideo,
    @Json(name = "suspendedDeliveryStartTimeoutSeconds") val suspendedDeliveryStartTimeoutSeconds: Long,
    @Json(name = "suspendedDeliveryEndTimeoutSeconds") val suspendedDeliveryEndTimeoutSeconds: Long,
    @Json(name = "orderCreationUnavailableUntil") val orderCreationUnavailableUntil: Long?,
    @Json(name = "paymentGateway") val paymentGateway: PaymentGateway,
    @Json(name = "shareProductUrlTemplate") val shareProductUrlTemplate: String,
    @Json(name = "shareMerchantUrlTemplate") val shareMerchantUrlTemplate: String,
    @Json(name = "inviteUrl") val inviteUrl: String,
    @Json(name = "alertDeliveryLocationDistanceMeters") val alertDeliveryLocationDistanceMeters: Int,
    @Json(name = "cashPaymentAvailableWithNegativeBalance") val isCashPaymentAvailableWithNegativeBalance: Boolean,
    @Json(name = "isCallSupportEnabled") val isCallSupportEnabled: Boolean,
    @Json(name = "isEmailUsEnabled") val isEmailUsEnabled: Boolean,
    @Json(name = "placesAutocompleteSearchRadius") val placesAutocompleteSearchRadiusMeters: Int,
    @Json(name = "featureToggles") val featureToggles: FeatureToggles,
    @Json(name = "sharingBaseUrl") val sharingBaseUrl: String,
    @Json(name = "payLaterSettings") val payLaterSettings: PayLaterSettings,
    @Json(name = "moreOptions") val moreOptions: List<LocalizedMoreOption>?,
    @Json(name = "pushNotificationDelay") val pushNotificationDelay: Long?,
    @Json(name = "inactivityTimeoutMin") val inactivityTimeoutMin: Long?,
    @Json(name = "deliveryIntervalMinutes") val deliveryIntervalMinutes: Long? = null
) {
    // The unavailability timestamp is compared in epoch seconds.
    val isOrderCreationAvailable: Boolean
        get() = (orderCreationUnavailableUntil ?: 0) < System.currentTimeMillis() / 1000

    // Uses String.format, so a template such as m/%s with id 42 yields m/42. A template without a
    // specifier is returned unchanged, and one with two specifiers throws
    // MissingFormatArgumentException.
    fun formatShareMerchantUrl(merchantId: String): String =
        shareMerchantUrlTemplate.format(merchantId)

    fun formatShareProductUrl(productId: String): String =
        shareProductUrlTemplate.format(productId)
}
