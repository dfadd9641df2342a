/*
 * Maps MerchantPos to the OrderMerchantPos entity: buildingPhotoUrl becomes logoUrl, merchantId
 * becomes id, merchantName becomes name, and posId is copied. toOld applies the same field pairing
 * in reverse.
 */
@file:JvmName("MerchantPosKt")

package com.ixbevex.toyou.android.model.client.order.orderplace

import com.ixbevex.coreentity.entity.order.OrderMerchantPos

fun MerchantPos.toNew(): OrderMerchantPos {
    return OrderMerchantPos(
        logoUrl = this.buildingPhotoUrl,
        id = this.merchantId,
        name = this.merchantName,
        posId = this.posId
    )
}

fun OrderMerchantPos.toOld(): MerchantPos {
    return MerchantPos(
        posId = this.posId,
        merchantId = this.id,
        buildingPhotoUrl = this.logoUrl,
        merchantName = this.name
    )
}
