/*
 * Maps ServiceGroup one-to-one between the old and new models. Neither when has an else branch, so
 * a constant added to either enum breaks compilation until both functions cover it.
 */
@file:JvmName("ServiceGroupKt")

package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.ServiceGroup as NewServiceGroup

fun NewServiceGroup.toOld(): ServiceGroup = when (this) {
    NewServiceGroup.TAXI -> ServiceGroup.TAXI
    NewServiceGroup.DELIVERY -> ServiceGroup.DELIVERY
    NewServiceGroup.LOCATION_BASED_SERVICE -> ServiceGroup.LOCATION_BASED_SERVICE
}

fun ServiceGroup.toNew(): NewServiceGroup = when (this) {
    ServiceGroup.TAXI -> NewServiceGroup.TAXI
    ServiceGroup.DELIVERY -> NewServiceGroup.DELIVERY
    ServiceGroup.LOCATION_BASED_SERVICE -> NewServiceGroup.LOCATION_BASED_SERVICE
}
