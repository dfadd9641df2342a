/*
 * Converts SubscriptionsCheckoutRequest to and from a JSON object with Moshi, delegating each
 * value to a per-type adapter obtained once from the Moshi instance. fromJson collects values into
 * nullable locals keyed by option index, skips unknown keys, and only then builds the request,
 * checking that every non-null property was seen. writeValue always emits all ten keys in
 * declaration order, passing nullable properties to their adapters as they are.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.locale.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.checkout.model2.ApplePayOption
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

class SubscriptionsCheckoutRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionsCheckoutRequest>() {
    /**
     * Index order matters: position 0 is "welleLor" through 9 for "currency", matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("welleLor",
            "subscriptionId", "bundleId", "type", "availableMobilePaymentKind", "paymentKind",
            "mobilePaymentKind", "cardId", "useWalletBalance", "currency")
    
    /**
     * One adapter serves all three required string fields, welleLor, subscriptionId and
     * bundleId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "welleLor")
    
    /**
     * Decodes and encodes the type value; fromJson treats it as required, throwing on JSON null or
     * absence.
     */
    private val typeAdapter: JsonAdapter<SubscriptionCheckoutType> =
            moshi.adapter(SubscriptionCheckoutType::class.java, emptySet(), "type")
    
    /**
     * Shared by availableMobilePaymentKind and mobilePaymentKind, both ApplePayOption, in reading
     * and writing.
     */
    private val mobilePaymentKindAdapter: JsonAdapter<ApplePayOption> =
            moshi.adapter(ApplePayOption::class.java, emptySet(), "availableMobilePaymentKind")
    
    private val paymentKindAdapter: JsonAdapter<SubscriptionPaymentKind> =
            moshi.adapter(SubscriptionPaymentKind::class.java, emptySet(), "paymentKind")
    
    /**
     * Reads both cardId and bundleId in fromJson; in writeValue it writes only cardId.
     */
    private val cardIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardId")
    
    /**
     * Used only for useWalletBalance. A null result from it is turned into an exception in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "useWalletBalance")
    
    private val currencyAdapter: JsonAdapter<Currency> =
            moshi.adapter(Currency::class.java, emptySet(), "currency")
    
    /**
     * If a key appears twice, the later value overwrites the earlier one. Example: only welleLor,
     * subscriptionId, type and useWalletBalance present gives a request with the other six
     * properties null. Leaving out useWalletBalance instead throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): SubscriptionsCheckoutRequest {
        var welleLor: String? = null
        var subscriptionId: String? = null
        var bundleId: String? = null
        var type: SubscriptionCheckoutType? = null
        var availableMobilePaymentKind: ApplePayOption? = null
        var paymentKind: SubscriptionPaymentKind? = null
        var mobilePaymentKind: ApplePayOption? = null
        var cardId: String? = null
        var useWalletBalance: Boolean? = null
        var currency: Currency? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Required fields throw unexpectedNull on an explicit JSON null, so null and
                // absent are reported as different errors.
                0 -> welleLor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("welleLor", "welleLor", reader)
                1 -> subscriptionId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                // A null or absent bundleId leaves the bundle to the server.
                2 -> bundleId = this.cardIdAdapter.fromJson(reader)
                3 -> type = this.typeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // Optional fields take the adapter's result directly, so JSON null and an absent
                // key both leave the property null.
                4 -> availableMobilePaymentKind = this.mobilePaymentKindAdapter.fromJson(reader)
                5 -> paymentKind = this.paymentKindAdapter.fromJson(reader)
                6 -> mobilePaymentKind = this.mobilePaymentKindAdapter.fromJson(reader)
                7 -> cardId = this.cardIdAdapter.fromJson(reader)
                // A JSON null is rejected even though the local is nullable; the local stays null
                // only when the key is absent.
                8 -> useWalletBalance = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("useWalletBalance", "useWalletBalance", reader)
                9 -> currency = this.currencyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so the whole object has been consumed before a missing required
        // key throws.
        return SubscriptionsCheckoutRequest(
                welleLor = welleLor ?: throw Util.missingProperty("welleLor",
                        "welleLor", reader),
                subscriptionId = subscriptionId ?: throw
                        Util.missingProperty("subscriptionId", "subscriptionId", reader),
                bundleId = bundleId,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                availableMobilePaymentKind = availableMobilePaymentKind,
                paymentKind = paymentKind,
                mobilePaymentKind = mobilePaymentKind,
                cardId = cardId,
                useWalletBalance = useWalletBalance ?: throw
                        Util.missingProperty("useWalletBalance", "useWalletBalance", reader),
                currency = currency
        )
    }
    
    override fun toJson(writer: JsonWriter, value: SubscriptionsCheckoutRequest?) {
        writeValue(writer, value)
    }
    
    /**
     * toJson only forwards here. A null request throws instead of writing JSON null.
     */
    fun writeValue(writer: JsonWriter, value: SubscriptionsCheckoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        this.stringAdapter.toJson(writer, value.welleLor)
        writer.name("subscriptionId")
        this.stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("bundleId")
        this.stringAdapter.toJson(writer, value.bundleId)
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("availableMobilePaymentKind")
        // Nullable properties reach their adapters unchanged. Whether a null then appears under
        // its key is up to the writer's serializeNulls setting.
        this.mobilePaymentKindAdapter.toJson(writer, value.availableMobilePaymentKind)
        writer.name("paymentKind")
        this.paymentKindAdapter.toJson(writer, value.paymentKind)
        writer.name("mobilePaymentKind")
        this.mobilePaymentKindAdapter.toJson(writer, value.mobilePaymentKind)
        writer.name("cardId")
        this.cardIdAdapter.toJson(writer, value.cardId)
        writer.name("useWalletBalance")
        this.booleanAdapter.toJson(writer, value.useWalletBalance)
        writer.name("currency")
        this.currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
    
    /**
     * Capacity 50 is the exact result length: 21 for the prefix plus 28 for the class name plus 1.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("SubscriptionsCheckoutRequest").append(')') }
}
