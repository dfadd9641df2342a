/*
 * Converts field by field between DeliveryEta and NewDeliveryEta, copying both epoch-second bounds
 * unchanged in each direction.
 */
@file:JvmName("DeliveryEtaKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.DeliveryEta as NewDeliveryEta

fun DeliveryEta.toNew(): NewDeliveryEta = NewDeliveryEta(
    maximumTime = maximumTime,
    minimumTime = minimumTime
)

fun NewDeliveryEta.toOld(): DeliveryEta = DeliveryEta(
    maximumTime = maximumTime,
    minimumTime = minimumTime
)
