/*
 * Converts promotions and their types between this client model, the core PromotionInfo and
 * media.PromoCodeType.
 */
@file:JvmName("PromotionInfoKt")

package com.ixbevex.toyou.android.model.client.catalog

internal fun com.ixbevex.coreentity.entity.PromotionInfo.toOld() =
        PromotionInfo(
                type = this.type.toOld(),
                name = this.name,
                description = this.description,
                promoCode = this.promoCode,
                discountedDeliveryFee = this.discountedDeliveryFee
        )

/**
 * The client model has no promo code kind, so promoCodeKind is always null here. Any kind on a
 * core value is lost after toOld followed by toNew.
 */
internal fun PromotionInfo.toNew() =
        com.ixbevex.coreentity.entity.PromotionInfo(
                type = this.type.toNew(),
                name = this.name,
                description = this.description,
                promoCode = this.promoCode,
                discountedDeliveryFee = this.discountedDeliveryFee,
                promoCodeKind = null
        )

/**
 * Both type mappings are exhaustive over their two constants, PROMOCODE and DELIVERY.
 */
internal fun media.PromoCodeType.toOld() =
        when (this) {
            media.PromoCodeType.PROMOCODE -> PromotionType.PROMOCODE
            media.PromoCodeType.DELIVERY -> PromotionType.DELIVERY
        }

internal fun PromotionType.toNew() =
        when (this) {
            PromotionType.PROMOCODE -> media.PromoCodeType.PROMOCODE
            PromotionType.DELIVERY -> media.PromoCodeType.DELIVERY
        }
