/*
 * Maps cost display types between this model's enum and the core entity enum in both directions,
 * one branch per constant.
 */
@file:JvmName("CostDisplayTypeKt")

package com.ixbevex.toyou.android.model.client.order.cost

/**
 * Converts into new order cost display type description.
 */
fun CostDisplayType.toNew() = when (this) {
    // The when has no else branch, so a constant added to either enum stops compilation until a
    // branch is added here.
    CostDisplayType.TBD -> com.ixbevex.coreentity.entity.order.CostDisplayType.TBD
    CostDisplayType.REGULAR -> com.ixbevex.coreentity.entity.order.CostDisplayType.REGULAR
    CostDisplayType.ESTIMATION -> com.ixbevex.coreentity.entity.order.CostDisplayType.ESTIMATION
}

/**
 * Converts into old order cost display type description.
 */
fun com.ixbevex.coreentity.entity.order.CostDisplayType.toOld() = when (this) {
    com.ixbevex.coreentity.entity.order.CostDisplayType.TBD -> CostDisplayType.TBD
    com.ixbevex.coreentity.entity.order.CostDisplayType.REGULAR -> CostDisplayType.REGULAR
    com.ixbevex.coreentity.entity.order.CostDisplayType.ESTIMATION -> CostDisplayType.ESTIMATION
}
