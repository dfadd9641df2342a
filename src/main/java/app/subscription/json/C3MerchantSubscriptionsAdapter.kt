/*
 * Reads a JSON object into C3MerchantSubscriptions. The "active" key is read as one subscription,
 * and "available" is read as an array whose elements go through Moshi's C3MerchantSubscription
 * adapter; other keys are skipped. Writing is not supported.
 */
package app.subscription.json

import app.callbacks4.readArray
import app.callbacks4.readObject

import app.ui.promo.C3MerchantSubscriptions

import com.ixbevex.coreentity.entity.catalog.content.C3MerchantSubscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class C3MerchantSubscriptionsAdapter(
    moshi: Moshi,
) : JsonAdapter<C3MerchantSubscriptions>() {
    private val subscriptionAdapter =
        moshi.adapter(C3MerchantSubscription::class.java)

    override fun toJson(writer: JsonWriter, value: C3MerchantSubscriptions?) {
        // error() throws IllegalStateException, so any attempt to serialize this type fails.
        error("C3MerchantSubscriptionsAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): C3MerchantSubscriptions {
        var active: C3MerchantSubscription? = null
        val available = mutableListOf<C3MerchantSubscription>()

        reader.readObject {
            when (nextName()) {
                "active" -> {
                    // If "active" appears more than once, the last value read wins.
                    active = subscriptionAdapter.fromJson(this)
                }

                "available" -> {
                    reader.readArray { readSubscriptionOrSkip(available) }
                }

                else -> skipValue()
            }
        }

        // toList() hands out a read-only copy of the collected list.
        return C3MerchantSubscriptions(
            active = active,
            available = available.toList(),
        )
    }

    private fun JsonReader.readSubscriptionOrSkip(
        subscriptions: MutableList<C3MerchantSubscription>,
    ) {
        // Elements for which the adapter returns null are left out, so available never holds
        // nulls.
        subscriptionAdapter.fromJson(this)?.let(subscriptions::add)
    }
}
