/*
 * Decodes the polymorphic FeedbackInfo by first reading only the "orderKind" field from a
 * look-ahead copy of the stream. It then hands the untouched object to the Delivery, Taxi or
 * Courier adapter that matches that kind. Writing is not supported and throws.
 */
package app.payment.json

import app.callbacks4.readObject
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedbackInfoAdapter(moshi: Moshi) : JsonAdapter<FeedbackInfo>() {
    private val orderKindAdapter = moshi.adapter(OrderKind::class.java)
    /**
     * The nullSafe wrappers turn a JSON null into a Kotlin null, which the trailing !! in fromJson
     * then rejects.
     */
    private val deliveryAdapter = moshi.adapter(FeedbackInfo.Delivery::class.java).nullSafe()
    private val taxiAdapter = moshi.adapter(FeedbackInfo.Taxi::class.java).nullSafe()
    private val courierAdapter = moshi.adapter(FeedbackInfo.Courier::class.java).nullSafe()

    private fun writeFeedbackInfo(writer: JsonWriter, value: FeedbackInfo?) {
        error("FeedbackInfoAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): FeedbackInfo {
        var type: OrderKind? = null
        // peekJson reads ahead without advancing reader, so the real stream still sits at the
        // start of the object and the chosen subtype adapter receives the whole object,
        // "orderKind" included.
        reader.peekJson().readObject {
            if (nextName() == "orderKind") {
                type = orderKindAdapter.fromJson(this)
            } else {
                skipValue()
            }
        }
        // A missing "orderKind" leaves type null and falls into the else branch, so it fails the
        // same way as an unknown kind.
        return when (type) {
            OrderKind.M2ME_REGULAR, OrderKind.M2P_REGULAR -> deliveryAdapter.fromJson(reader)
            OrderKind.SERVICE_TAXI -> taxiAdapter.fromJson(reader)
            OrderKind.COURIER_USER, OrderKind.COURIER_MERCHANT -> courierAdapter.fromJson(reader)
            else -> error("Unsupported orderKind")
        }!!
    }

    override fun toJson(writer: JsonWriter, value: FeedbackInfo?) = writeFeedbackInfo(writer, value)
}
