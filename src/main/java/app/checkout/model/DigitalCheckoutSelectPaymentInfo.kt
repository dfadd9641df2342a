/*
 * A Parcelable wrapper that pairs a checkout payload with an optional payment context.
 */
package app.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalCheckoutSelectPaymentInfo(
    val digitalCheckoutPayload: DigitalCheckoutPayload,
    val paymentContext: String?
) : Parcelable
