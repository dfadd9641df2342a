/*
 * Reads and writes MobileSettings as a JSON object through Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the Moshi instance once for a delegate adapter per property
 * type, and properties of the same type share one delegate. fromJson matches each key against
 * options, and the index it gets picks the branch that fills a nullable local. After the closing
 * brace it builds the object, throwing for any required key that was absent or null. toJson writes
 * all 21 keys in one fixed order, under the same JSON names that fromJson matches.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.checkout.model2.PaymentGateway
import com.ixbevex.coreentity.entity.order.OrderVideo

/**
 * The Moshi instance is used only while the fields below are initialised; it is not kept as a
 * property.
 */
class MobileSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileSettings>() {

    /**
     * selectName returns a key's position in this list, and that position is the branch number in
     * fromJson's when. The list order and the branches must therefore change together, since
     * inserting a name here shifts every later index. Entries are JSON names, which can differ
     * from the Kotlin names, as screenSaver does for orderVideo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cashAvailable", "screenSaver",
        "suspendedDeliveryStartTimeoutSeconds", "suspendedDeliveryEndTimeoutSeconds",
        "orderCreationUnavailableUntil",
        "paymentGateway",
        "shareProductUrlTemplate", "shareMerchantUrlTemplate", "inviteUrl",
        "alertDeliveryLocationDistanceMeters",
        "cashPaymentAvailableWithNegativeBalance",
        "isCallSupportEnabled",
        "isEmailUsEnabled",
        "placesAutocompleteSearchRadius",
        "featureToggles",
        "sharingBaseUrl",
        "payLaterSettings",
        "moreOptions",
        "pushNotificationDelay",
        "inactivityTimeoutMin",
        "deliveryIntervalMinutes",
    )

    /**
     * Shared by all four Boolean properties. The third argument is only the name Moshi reports if
     * it cannot create the delegate, so the first property's name serves for all of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.java, emptySet(), "isCashAvailable")
    private val orderVideoAdapter: JsonAdapter<OrderVideo> = moshi
        .adapter(OrderVideo::class.java, emptySet(), "orderVideo")
    /**
     * Shared by the two suspended-delivery timeouts, both of which are required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi
        .adapter(Long::class.java, emptySet(), "suspendedDeliveryStartTimeoutSeconds")
    /**
     * Long::class.javaObjectType is the boxed java.lang.Long rather than the primitive long, so
     * this delegate serves the four Long? properties, which may hold JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi
        .adapter(Long::class.javaObjectType, emptySet(), "orderCreationUnavailableUntil")
    private val paymentGatewayAdapter: JsonAdapter<PaymentGateway> = moshi
        .adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")
    /**
     * Shared by the four required String properties: both share templates, inviteUrl and
     * sharingBaseUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "shareProductUrlTemplate")
    /**
     * Shared by the alert distance and the autocomplete search radius.
     */
    private val intAdapter: JsonAdapter<Int> = moshi
        .adapter(Int::class.java, emptySet(), "alertDeliveryLocationDistanceMeters")
    private val featureTogglesAdapter: JsonAdapter<FeatureToggles> = moshi
        .adapter(FeatureToggles::class.java, emptySet(), "featureToggles")
    private val payLaterSettingsAdapter: JsonAdapter<PayLaterSettings> = moshi
        .adapter(PayLaterSettings::class.java, emptySet(), "payLaterSettings")
    /**
     * Types.newParameterizedType builds the runtime type List<LocalizedMoreOption>, so Moshi
     * supplies a list adapter that converts each element. The class literal List::class.java alone
     * would lose the element type.
     */
    private val nullableListAdapter: JsonAdapter<List<LocalizedMoreOption>?> = moshi
        .adapter(
            Types.newParameterizedType(List::class.java, LocalizedMoreOption::class.java),
            emptySet(),
            "moreOptions"
        )

    /**
     * Each local starts as null, meaning not yet seen. Keys may arrive in any order, and a
     * repeated key overwrites its earlier value, so the last one wins. Required properties are
     * checked twice: a present key holding JSON null fails in its branch, and an absent key fails
     * when the object is built.
     */
    override fun fromJson(reader: JsonReader): MobileSettings {
        var isCashAvailable: Boolean? = null
        var orderVideo: OrderVideo? = null
        var suspendedDeliveryStartTimeoutSeconds: Long? = null
        var suspendedDeliveryEndTimeoutSeconds: Long? = null

        // Optional locals such as this one stay null both when the key is missing and when its
        // value is JSON null. MobileSettings then reads null here as 0, so order creation counts
        // as available.
        var orderCreationUnavailableUntil: Long? = null
        var paymentGateway: PaymentGateway? = null

        var shareProductUrlTemplate: String? = null
        var shareMerchantUrlTemplate: String? = null
        var inviteUrl: String? = null
        var alertDeliveryLocationDistanceMeters: Int? = null
        var isCashPaymentAvailableWithNegativeBalance: Boolean? = null
        var isCallSupportEnabled: Boolean? = null
        var isEmailUsEnabled: Boolean? = null
        var placesAutocompleteSearchRadiusMeters: Int? = null

        var featureToggles: FeatureToggles? = null
        var sharingBaseUrl: String? = null
        var payLaterSettings: PayLaterSettings? = null
        var moreOptions: List<LocalizedMoreOption>? = null
        var pushNotificationDelay: Long? = null
        var inactivityTimeoutMin: Long? = null
        var deliveryIntervalMinutes: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and then its whole value, including any nested object or
                    // array, are consumed, so the next loop turn starts at a key. The key is
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with JSON null throws here, naming both the Kotlin property and
                // the JSON key. For {"cashAvailable": null} that is isCashAvailable and
                // cashAvailable.
                0 -> isCashAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isCashAvailable", "cashAvailable", reader
                    )
                1 -> orderVideo = orderVideoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderVideo", "screenSaver", reader)
                // Branches 2 and 3 read through the same longAdapter; only the names in the error
                // differ.
                2 -> suspendedDeliveryStartTimeoutSeconds = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "suspendedDeliveryStartTimeoutSeconds",
                        "suspendedDeliveryStartTimeoutSeconds",
                        reader
                    )
                3 -> suspendedDeliveryEndTimeoutSeconds = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "suspendedDeliveryEndTimeoutSeconds",
                        "suspendedDeliveryEndTimeoutSeconds",
                        reader
                    )
                // No null check: a JSON null or a number is stored as it is.
                4 ->
                    orderCreationUnavailableUntil = nullableLongAdapter.fromJson(reader)
                5 -> paymentGateway = paymentGatewayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentGateway", "paymentGateway", reader)
                6 -> shareProductUrlTemplate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shareProductUrlTemplate",
                        "shareProductUrlTemplate",
                        reader
                    )
                7 -> shareMerchantUrlTemplate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shareMerchantUrlTemplate",
                        "shareMerchantUrlTemplate",
                        reader
                    )
                8 -> inviteUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inviteUrl", "inviteUrl", reader)
                9 -> alertDeliveryLocationDistanceMeters = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "alertDeliveryLocationDistanceMeters",
                        "alertDeliveryLocationDistanceMeters",
                        reader
                    )
                10 -> isCashPaymentAvailableWithNegativeBalance = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isCashPaymentAvailableWithNegativeBalance",
                        "cashPaymentAvailableWithNegativeBalance",
                        reader
                    )
                11 -> isCallSupportEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isCallSupportEnabled", "isCallSupportEnabled", reader
                    )
                12 -> isEmailUsEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isEmailUsEnabled", "isEmailUsEnabled", reader
                    )
                13 -> placesAutocompleteSearchRadiusMeters = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "placesAutocompleteSearchRadiusMeters",
                        "placesAutocompleteSearchRadius",
                        reader
                    )
                14 ->
                    featureToggles = featureTogglesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("featureToggles", "featureToggles", reader)
                15 -> sharingBaseUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sharingBaseUrl", "sharingBaseUrl", reader)
                16 -> payLaterSettings = payLaterSettingsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payLaterSettings", "payLaterSettings", reader)
                // The list may be null; the branch applies no check.
                17 ->
                    moreOptions = nullableListAdapter.fromJson(reader)
                18 ->
                    pushNotificationDelay = nullableLongAdapter.fromJson(reader)
                19 ->
                    inactivityTimeoutMin = nullableLongAdapter.fromJson(reader)
                20 ->
                    deliveryIntervalMinutes = nullableLongAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. It must follow the loop, which ends when hasNext finds no
        // further key.
        reader.endObject()

        // Any required local still null here had no key in the object, so missingProperty throws
        // for the first such property in argument order. Optional values are passed through.
        // deliveryIntervalMinutes is passed explicitly, so an absent key gives null, just as the
        // constructor default would.
        return MobileSettings(
            isCashAvailable = isCashAvailable
                ?: throw Util.missingProperty("isCashAvailable", "cashAvailable", reader),
            orderVideo = orderVideo
                ?: throw Util.missingProperty("orderVideo", "screenSaver", reader),
            suspendedDeliveryStartTimeoutSeconds =
            suspendedDeliveryStartTimeoutSeconds ?: throw Util.missingProperty(
                "suspendedDeliveryStartTimeoutSeconds",
                "suspendedDeliveryStartTimeoutSeconds", reader
            ),
            suspendedDeliveryEndTimeoutSeconds =
            suspendedDeliveryEndTimeoutSeconds ?: throw Util.missingProperty(
                "suspendedDeliveryEndTimeoutSeconds",
                "suspendedDeliveryEndTimeoutSeconds",
                reader
            ),
            orderCreationUnavailableUntil = orderCreationUnavailableUntil,
            paymentGateway = paymentGateway
                ?: throw Util.missingProperty("paymentGateway", "paymentGateway", reader),
            shareProductUrlTemplate = shareProductUrlTemplate ?: throw Util.missingProperty(
                "shareProductUrlTemplate", "shareProductUrlTemplate", reader
            ),
            shareMerchantUrlTemplate = shareMerchantUrlTemplate ?: throw Util.missingProperty(
                "shareMerchantUrlTemplate", "shareMerchantUrlTemplate", reader
            ),
            inviteUrl = inviteUrl ?: throw Util.missingProperty(
                "inviteUrl", "inviteUrl", reader
            ),
            alertDeliveryLocationDistanceMeters = alertDeliveryLocationDistanceMeters
                ?: throw Util.missingProperty(
                    "alertDeliveryLocationDistanceMeters",
                    "alertDeliveryLocationDistanceMeters", reader
                ),
            isCashPaymentAvailableWithNegativeBalance =
            isCashPaymentAvailableWithNegativeBalance ?: throw Util.missingProperty(
                "isCashPaymentAvailableWithNegativeBalance",
                "cashPaymentAvailableWithNegativeBalance", reader
            ),
            isCallSupportEnabled = isCallSupportEnabled
                ?: throw Util.missingProperty(
                    "isCallSupportEnabled", "isCallSupportEnabled", reader
                ),
            isEmailUsEnabled = isEmailUsEnabled
                ?: throw Util.missingProperty("isEmailUsEnabled", "isEmailUsEnabled", reader),

            placesAutocompleteSearchRadiusMeters = placesAutocompleteSearchRadiusMeters
                ?: throw Util.missingProperty(
                    "placesAutocompleteSearchRadiusMeters",
                    "placesAutocompleteSearchRadius", reader
                ),
            featureToggles = featureToggles
                ?: throw Util.missingProperty("featureToggles", "featureToggles", reader),
            sharingBaseUrl = sharingBaseUrl
                ?: throw Util.missingProperty("sharingBaseUrl", "sharingBaseUrl", reader),
            payLaterSettings = payLaterSettings
                ?: throw Util.missingProperty("payLaterSettings", "payLaterSettings", reader),
            moreOptions = moreOptions,
            pushNotificationDelay = pushNotificationDelay,
            inactivityTimeoutMin = inactivityTimeoutMin,
            deliveryIntervalMinutes = deliveryIntervalMinutes
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need to write null
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: MobileSettings?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, optional ones included, each name directly before its value. The
        // order follows the constructor, not the order of the input that was read.
        writer.beginObject()
        writer.name("cashAvailable")
        booleanAdapter.toJson(writer, value_.isCashAvailable)
        writer.name("screenSaver")
        orderVideoAdapter.toJson(writer, value_.orderVideo)
        writer.name("suspendedDeliveryStartTimeoutSeconds")
        longAdapter.toJson(writer, value_.suspendedDeliveryStartTimeoutSeconds)
        writer.name("suspendedDeliveryEndTimeoutSeconds")
        longAdapter.toJson(writer, value_.suspendedDeliveryEndTimeoutSeconds)
        writer.name("orderCreationUnavailableUntil")
        nullableLongAdapter.toJson(writer, value_.orderCreationUnavailableUntil)
        writer.name("paymentGateway")
        paymentGatewayAdapter.toJson(writer, value_.paymentGateway)
        writer.name("shareProductUrlTemplate")
        stringAdapter.toJson(writer, value_.shareProductUrlTemplate)
        writer.name("shareMerchantUrlTemplate")
        stringAdapter.toJson(writer, value_.shareMerchantUrlTemplate)
        writer.name("inviteUrl")
        stringAdapter.toJson(writer, value_.inviteUrl)
        writer.name("alertDeliveryLocationDistanceMeters")
        intAdapter.toJson(writer, value_.alertDeliveryLocationDistanceMeters)
        writer.name("cashPaymentAvailableWithNegativeBalance")
        booleanAdapter.toJson(writer, value_.isCashPaymentAvailableWithNegativeBalance)
        writer.name("isCallSupportEnabled")
        booleanAdapter.toJson(writer, value_.isCallSupportEnabled)
        writer.name("isEmailUsEnabled")
        booleanAdapter.toJson(writer, value_.isEmailUsEnabled)
        writer.name("placesAutocompleteSearchRadius")
        intAdapter.toJson(writer, value_.placesAutocompleteSearchRadiusMeters)
        writer.name("featureToggles")
        featureTogglesAdapter.toJson(writer, value_.featureToggles)
        writer.name("sharingBaseUrl")
        stringAdapter.toJson(writer, value_.sharingBaseUrl)
        writer.name("payLaterSettings")
        payLaterSettingsAdapter.toJson(writer, value_.payLaterSettings)
        writer.name("moreOptions")
        nullableListAdapter.toJson(writer, value_.moreOptions)
        writer.name("pushNotificationDelay")
        nullableLongAdapter.toJson(writer, value_.pushNotificationDelay)
        writer.name("inactivityTimeoutMin")
        nullableLongAdapter.toJson(writer, value_.inactivityTimeoutMin)
        writer.name("deliveryIntervalMinutes")
        nullableLongAdapter.toJson(writer, value_.deliveryIntervalMinutes)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming MobileSettings; it carries no property values.
     */
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("MobileSettings").append(')')
    }
}
