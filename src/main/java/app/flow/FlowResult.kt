/*
 * Describes how a flow ends. Result carries the chosen saved delivery location and a change flag,
 * while Exit carries only the request code and payload.
 */
package app.flow

import android.os.Parcelable
import app.availability.LocationSelection

sealed interface FlowResult {
    val requestCode: String?

    data class Result(
        override val requestCode: String?,
        val requestPayload: Parcelable?,
        val deliveryLocation: LocationSelection.SavedLocation,
        val isWelleLorChanged: Boolean
    ) : FlowResult

    data class Exit(
        override val requestCode: String?,
        val requestPayload: Parcelable?
    ) : FlowResult
}
