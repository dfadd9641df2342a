/*
 * Pairs the support channels with an optional phone number as one value.
 */
package payment.confirmation

import app.support.SupportChannels

internal data class ShowSupportChannels(
    val supportChannels: SupportChannels,
    val phone: String?,
)
