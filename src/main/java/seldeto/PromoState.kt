/*
 * Holds the delivery and discount promo lists with value equality, so two states with equal items
 * compare and hash alike.
 */
package seldeto

class PromoState(
    val deliveryPromoItems: List<PromoItem>,
    val discountPromoItems: List<PromoItem>
) {
    /**
     * Computed once at construction; it is true when either list has at least one item.
     */
    val hasPromos: Boolean = deliveryPromoItems.isNotEmpty() || discountPromoItems.isNotEmpty()

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PromoState -> false
        deliveryPromoItems != other.deliveryPromoItems -> false
        discountPromoItems != other.discountPromoItems -> false
        else -> true
    }

    /**
     * Combines the two list hashes with the multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int = deliveryPromoItems.hashCode() * 31 +
            discountPromoItems.hashCode()

    override fun toString() =
        "SeldeToViewState(deliveryPromoItems=$deliveryPromoItems, discountPromoItems=$discountPromoItems)"

    /**
     * One promo row's text; equality and hash cover all three fields, and a null description
     * hashes as zero.
     */
    class PromoItem(
        val content: CharSequence,
        val description: String?,
        val promoCode: String
    ) {
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is PromoItem -> false
            content != other.content -> false
            description != other.description -> false
            promoCode != other.promoCode -> false
            else -> true
        }

        override fun hashCode(): Int = (content.hashCode() * 31 +
                (description?.hashCode() ?: 0)) * 31 +
                promoCode.hashCode()

        override fun toString() =
            "PromoItem(content=$content, description=$description, promoCode=$promoCode)"
    }
}
