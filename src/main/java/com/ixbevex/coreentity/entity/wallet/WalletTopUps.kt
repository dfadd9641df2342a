/*
 * Holds the list of offered wallet top-ups, read from the JSON key availableTopUps, plus an
 * optional info section.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.payment.InfoSection

@JsonClass(generateAdapter = true)
data class WalletTopUps
    (
  @Json(name = "availableTopUps") val availableWalletTopUps: List<WalletTopUp>,
  @Json(name = "infoSection") val infoSection: InfoSection?,
)
