/*
 * Carries a show flag, an optional pay-now flag and an optional message resource.
 */
package app.payment4

internal data class ShowPaymentInfoData(
    val isShow: Boolean,
    val isPayNowEnabled: Boolean?,
    val messageRes: Int?
)
