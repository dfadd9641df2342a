@file:JvmName("PromotionInfoKt")

package com.ixbevex.toyou.android.model.client.catalog

/**
 * Copies every field unchanged, with type mapped by the enum converter below.
 */
internal fun com.ixbevex.coreentity.entity.PromotionInfo.toOld() =
        PromotionInfo(
                type = this.type.toOld(),
                name = this.name,
                description = this.description,
                promoCode = this.promoCode,
                discountedDeliveryFee = this.discountedDeliveryFee
        )

/**
 * Exact inverse of toOld above; the fee BigDecimal is passed by reference.
 */
internal fun PromotionInfo.toNew() =
        com.ixbevex.coreentity.entity.PromotionInfo(
                type = this.type.toNew(),
                name = this.name,
                description = this.description,
                promoCode = this.promoCode,
                discountedDeliveryFee = this.discountedDeliveryFee
        )

/**
 * Exhaustive when without else, so a new PromotionType constant must be added to both enums.
 */
internal fun com.ixbevex.coreentity.entity.PromotionType.toOld() =
        when (this) {
            com.ixbevex.coreentity.entity.PromotionType.PROMOCODE -> PromotionType.PROMOCODE
            com.ixbevex.coreentity.entity.PromotionType.DELIVERY -> PromotionType.DELIVERY
        }

internal fun PromotionType.toNew() =
        when (this) {
            PromotionType.PROMOCODE -> com.ixbevex.coreentity.entity.PromotionType.PROMOCODE
            PromotionType.DELIVERY -> com.ixbevex.coreentity.entity.PromotionType.DELIVERY
        }
