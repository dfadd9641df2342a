/*
 * Reads FeedbackInfo as one of three subtypes, chosen by the orderKind field of the same object. A
 * peeked copy of the reader finds orderKind first, then the matching subtype adapter parses the
 * whole object from the start. Writing is not supported and always throws.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.OrderKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackInfoAdapter(moshi: Moshi) : JsonAdapter<FeedbackInfo>() {
    private val orderKindAdapter = moshi.adapter(OrderKind::class.java)
    private val deliveryJsonAdapter = moshi.adapter(FeedbackInfo.Delivery::class.java).nullSafe()
    private val taxiJsonAdapter = moshi.adapter(FeedbackInfo.Taxi::class.java).nullSafe()
    private val courierJsonAdapter = moshi.adapter(FeedbackInfo.Courier::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): FeedbackInfo? {
        var orderKind: OrderKind? = null
        // peekJson reads ahead without moving the original reader, so orderKind may sit anywhere
        // in the object and is read again by the subtype adapter.
        reader.peekJson().obj {
            if (nextName() == "orderKind") {
                orderKind = orderKindAdapter.fromJson(this)
            } else {
                skipValue()
            }
        }
        // An absent orderKind stays null and, like any unlisted kind, falls to the error branch.
        return when (orderKind) {
            OrderKind.M2ME_REGULAR,
            OrderKind.M2P_REGULAR -> deliveryJsonAdapter.fromJson(reader)!!
            OrderKind.SERVICE_TAXI -> taxiJsonAdapter.fromJson(reader)!!
            OrderKind.COURIER_MERCHANT,
            OrderKind.COURIER_USER -> courierJsonAdapter.fromJson(reader)!!
            else -> error("Unsupported orderKind")
        }
    }

    override fun toJson(writer: JsonWriter, value: FeedbackInfo?) {
        error("FeedbackInfoAdapter is only used to deserialize objects")
    }
}
