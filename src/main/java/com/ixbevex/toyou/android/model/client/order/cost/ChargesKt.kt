@file:JvmName("ChargesKt")

package com.ixbevex.toyou.android.model.client.order.cost

/**
 * Converts into new order charges description.
 */
fun Charges.toNew() = com.ixbevex.coreentity.entity.order.Charges(
        chargeFromBalance?.toNew(),
        walletBalance,
        debt,
        toCharge?.toNew(),
        isUseWalletBalance,
        toChargeIncludingDebt?.toNew()
)

/**
 * Converts into old order charges description.
 */
fun com.ixbevex.coreentity.entity.order.Charges.toOld() = Charges(
        chargeFromBalance?.toOld(),
        walletBalance,
        debt,
        toCharge?.toOld(),
        isUseWalletBalance ?: false,
        toChargeIncludingDebt?.toOld()
)
