/*
 * Maps each DiscontInfoType constant to the constant of the same name in the coreentity enum and
 * back. Both functions use when as an expression over every constant, so adding a constant to
 * either enum without a matching branch stops the code from compiling.
 */
@file:JvmName("DiscontInfoTypeKt")

package com.ixbevex.toyou.android.model.client.order.cost

fun com.ixbevex.coreentity.entity.order.DiscontInfoType.toOld() = when(this){
    com.ixbevex.coreentity.entity.order.DiscontInfoType.PERCENTAGE -> DiscontInfoType.PERCENTAGE
    com.ixbevex.coreentity.entity.order.DiscontInfoType.DISCOUNT_VALUE -> DiscontInfoType.DISCOUNT_VALUE
    com.ixbevex.coreentity.entity.order.DiscontInfoType.FIXED_VALUE -> DiscontInfoType.FIXED_VALUE
    com.ixbevex.coreentity.entity.order.DiscontInfoType.FREE -> DiscontInfoType.FREE
}

fun DiscontInfoType.toNew() = when(this){
    DiscontInfoType.PERCENTAGE -> com.ixbevex.coreentity.entity.order.DiscontInfoType.PERCENTAGE
    DiscontInfoType.DISCOUNT_VALUE -> com.ixbevex.coreentity.entity.order.DiscontInfoType.DISCOUNT_VALUE
    DiscontInfoType.FIXED_VALUE -> com.ixbevex.coreentity.entity.order.DiscontInfoType.FIXED_VALUE
    DiscontInfoType.FREE -> com.ixbevex.coreentity.entity.order.DiscontInfoType.FREE
}
