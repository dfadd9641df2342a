package com.ixbevex.toyou.android.model.client.order.cost

import java.io.Serializable
import java.math.BigDecimal

/**
 * Contains data needed to show cash back info on order cost layer
 *
 * [bonusValue] cashback bonus amount expected for customer.
 * [maxBonusValue] maximum cashback bonus amount limit for customer per order.
 * [percentage] cashback amount percentage of bonus amount.
 * [cashBackFrom] type of order data from which the bonusValue price component.
 * [expirationDate] expiration date.
 */
data class CashBackBonusInfo(
    val bonusValue: BigDecimal?,
    val maxBonusValue: BigDecimal?,
    val percentage: Int,
    val cashBackFrom: CashBackFrom,
    val expirationDate: Long?
) : Serializable
