/*
 * Sorts promotions into delivery and discount promo items. Discount offers go through the discount
 * mapper; delivery offers appear only with a non-zero fee, as a price change when the offer lowers
 * it, else as a discount-style item.
 */
package app.promotion

import app.theme2.requireDetails
import com.ixbevex.coreentity.entity.PromotionInfo
import java.math.BigDecimal
import media.OfferType
import seldeto.PromoState

class PromotionInfoMapper(
    private val deliveryMapper: PromoDeliveryMapper,
    private val discountMapper: PromoDiscountMapper,
) {
    fun mapPromotions(
        deliveryFee: BigDecimal?,
        promotions: List<PromotionInfo>?,
        isPickUp: Boolean,
    ): PromoState {
        val deliveriesPromotions = mutableListOf<PromoState.PromoItem>()
        val discountsPromotions = mutableListOf<PromoState.PromoItem>()
        // A null list yields a state with two empty lists.
        promotions?.forEach {
            when (it.requireDetails()) {
                OfferType.DISCOUNT -> discountsPromotions.add(
                    discountMapper.toDiscountPromo(
                        name = it.name,
                        description = it.description,
                        promoCode = it.promoCode.orEmpty(),
                    )
                )
                OfferType.DELIVERY -> {
                    // A null or zero fee skips the delivery offer, so no item is added.
                    if (deliveryFee != null && deliveryFee.signum() != 0) {
                        // Only a strictly lower discounted fee shows old and new prices: fee 5
                        // with discounted 2 gives a delivery item, while discounted 5 or null uses
                        // the discount mapper.
                        val promoItem = if (it.discountedDeliveryFee != null && deliveryFee > it.discountedDeliveryFee!!) {
                            deliveryMapper.toDeliveryPromo(
                                oldDeliveryPrice = deliveryFee,
                                newDeliveryPrice = it.discountedDeliveryFee,
                                freeFrom = it.description,
                                promoCode = it.promoCode.orEmpty(),
                            )
                        } else {
                            discountMapper.toDiscountPromo(
                                name = it.name,
                                description = it.description,
                                promoCode = it.promoCode.orEmpty(),
                            )
                        }
                        deliveriesPromotions.add(promoItem)
                    }
                }
            }
        }
        // For pickup the delivery list becomes empty; discounts are kept.
        return PromoState(
            delivery = deliveriesPromotions.takeIf { !isPickUp }.orEmpty(),
            discount = discountsPromotions,
        )
    }
}
