/*
 * Converts PromotionMark between the client enum and the core entity enum, pairing constants with
 * matching names. Each when is exhaustive, so a new constant in the enum being converted needs a
 * new branch.
 */
@file:JvmName("PromotionMarkKt")

package com.ixbevex.toyou.android.model.client.catalog

internal fun com.ixbevex.coreentity.entity.PromotionMark.toOld() =
    when (this) {
        com.ixbevex.coreentity.entity.PromotionMark.PROMO -> PromotionMark.PROMO
        com.ixbevex.coreentity.entity.PromotionMark.DISCOUNT -> PromotionMark.DISCOUNT
    }

internal fun PromotionMark.toNew() =
        when (this) {
            PromotionMark.PROMO -> com.ixbevex.coreentity.entity.PromotionMark.PROMO
            PromotionMark.DISCOUNT -> com.ixbevex.coreentity.entity.PromotionMark.DISCOUNT
        }
