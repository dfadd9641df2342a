/*
 * Copies id, name and logoUrl one to one between this OrderMerchant and the core entity class,
 * which is fully qualified because both share the simple name.
 */
@file:JvmName("OrderMerchantKt")

package com.ixbevex.toyou.android.model.client.order.orderplace

fun OrderMerchant.toNew(): com.ixbevex.coreentity.entity.order.OrderMerchant {
    return com.ixbevex.coreentity.entity.order.OrderMerchant(
        id = this.id,
        name = this.name,
        logoUrl = this.logoUrl
    )
}

fun com.ixbevex.coreentity.entity.order.OrderMerchant.toOld(): OrderMerchant {
    return OrderMerchant(
        id = this.id,
        name = this.name,
        logoUrl = this.logoUrl
    )
}
