/*
 * Converts between the core-entity ServiceItem and the older ServiceOrderItem in both directions,
 * mapping the service group through its own toOld and toNew.
 */
@file:JvmName("ServiceOrderItemKt")

package com.ixbevex.toyou.android.model.client.order.orderitems

import com.ixbevex.coreentity.entity.order.ServiceItem
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.model.client.order.toOld

/**
 * content keeps its null default here, and toNew drops content, so content does not survive either
 * conversion.
 */
fun ServiceItem.toOld() =
    ServiceOrderItem(
        id = id,
        name = name,
        serviceGroup = serviceGroup.toOld()
    )


fun ServiceOrderItem.toNew() =
    ServiceItem(
        id = id,
        name = name,
        serviceGroup = serviceGroup.toNew()
    )
