package tracking

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.analytics.events.LiveActivityTapOnWidgetEvent

/**
 * Tracking data that travels with a deep link opened from a notification: the push payload, the
 * link the notification carried, and the live-activity tap event when the tap came from an order
 * widget. empty() is the value for links that came from anywhere else.
 */
class DeepLinkParams private constructor(
    private val params: Map<String, String>?,
    private val source: String?,
    private val event: LiveActivityTapOnWidgetEvent?,
) : Parcelable {

    /** The push payload, or null when the link did not come from a push. */
    fun payload(): Map<String, String>? = params

    /** The link that the notification carried. */
    fun source(): String? = source

    fun liveActivityEvent(): LiveActivityTapOnWidgetEvent? = event

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(params?.let { map -> Bundle().apply { map.forEach { (k, v) -> putString(k, v) } } })
        dest.writeString(source)
        dest.writeParcelable(event, flags)
    }

    override fun describeContents(): Int = 0

    class Builder {
        private var params: Map<String, String>? = null
        private var source: String? = null
        private var event: LiveActivityTapOnWidgetEvent? = null

        fun setParams(params: Map<String, String>?) = apply { this.params = params }

        fun setSource(source: String?) = apply { this.source = source }

        fun setEvent(event: LiveActivityTapOnWidgetEvent?) = apply { this.event = event }

        fun build() = DeepLinkParams(params, source, event)
    }

    companion object {
        @JvmStatic
        fun empty(): DeepLinkParams = DeepLinkParams(null, null, null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLinkParams> {
            override fun createFromParcel(parcel: Parcel): DeepLinkParams {
                val bundle = parcel.readBundle(DeepLinkParams::class.java.classLoader)
                val params = bundle?.keySet()?.associateWith { bundle.getString(it).orEmpty() }
                val source = parcel.readString()
                @Suppress("DEPRECATION")
                val event = parcel.readParcelable<LiveActivityTapOnWidgetEvent>(
                    LiveActivityTapOnWidgetEvent::class.java.classLoader
                )
                return DeepLinkParams(params, source, event)
            }

            override fun newArray(size: Int) = arrayOfNulls<DeepLinkParams?>(size)
        }
    }
}
