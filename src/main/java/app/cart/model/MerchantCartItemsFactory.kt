/*
 * Turns a shopping cart into one section per merchant, in the cart's order. Each section has a
 * header with the summed item count, product rows paired with their product data, the
 * recommendation whose key matches the merchant's products, and a footer. The footer carries the
 * total price, an optional loyalty badge and an optional referral item. createMerchantCartItems
 * drives the loop, and toLoyaltyButton builds the badge through the injected string and number
 * formatters.
 */
package app.cart.model

import app.cart2.ShoppingCart
import app.loyalty.mapping.LoyaltyLevelToButtonTierConverter
import app.noop.CartProductItem
import app.noop.CartReferralItem
import app.noop.CartSectionItem
import app.noop.MerchantCartItem2
import app.resources.ResourceIds
import app.theme.SmallLoyaltyBadgeViewState
import app.ui.DateFormatter
import app.ui.StringResolver
import cart.recommendations.CartRecommendationState
import com.ixbevex.coreentity.entity.loyalty.LoyaltyRewardInfo

class MerchantCartItemsFactory(
    private val uiLocalizator: DateFormatter,
    private val resourceManager: StringResolver,
    private val loyaltyButtonTierConverter: LoyaltyLevelToButtonTierConverter
) {

    fun createMerchantCartItems(
        shoppingCart: ShoppingCart,
        recommendations: List<CartRecommendationState>
    ): List<MerchantCartItems> {
        val merchantsData = mutableListOf<MerchantCartItems>()
        shoppingCart.items.forEach { merchantCart ->
            val merchantId = merchantCart.merchant.id
            val merchantCartInfo = merchantCart.merchantCartInfo
            val merchant = merchantCart.merchant
            // Sums the count of every cart entry, so entries with counts 2 and 3 give a header
            // count of 5.
            val merchantItemsCount = merchantCart.cartItems.sumOf { it.item.count }

            val merchantItem = MerchantCartItem2(merchant, merchantItemsCount)

            val cartItems = merchantCart.cartItems.map { item ->
                val product = merchantCart.products.first { it.id == item.item.productId }
                CartProductItem(item.item, product)
            }

            val relevantRecommendation =
                recommendations.firstOrNull {
                    // A match needs this merchant id and exactly the same set of product ids,
                    // checked by containsAll plus an equal count. Key [a,b] matches products
                    // [b,a], but key [a,b,c] against products [a,b] fails on count. The first
                    // match wins, and with no match the result is null.
                    it.key.merchantId == merchantId &&
                    it.key.productIds.containsAll(merchantCart.products.map { p -> p.id }) &&
                    it.key.productIds.count() == merchantCart.products.count()
                }

            val loyaltyButton = merchantCartInfo.loyaltyReward?.let(this::toLoyaltyButton)
            // A referral item exists only when both the referral conditions and their basket
            // restriction are present.
            val referralItem =
                merchantCartInfo.referralConditions?.basketRestriction?.let { restriction ->
                    CartReferralItem(restriction.requiredAmount, restriction.expectedFundReward)
                }
            val footerItem =
                CartSectionItem(merchant, merchantCartInfo.totalPrice, loyaltyButton, referralItem)
            val merchantCartItems = MerchantCartItems(
                merchantItem, cartItems, relevantRecommendation, footerItem
            )
            merchantsData.add(merchantCartItems)
        }
        return merchantsData
    }

    /**
     * The text is the loyaltyPoints string filled with the locale-formatted point reward, and the
     * tier is converted from the reward level.
     */
    fun toLoyaltyButton(rewardInfo: LoyaltyRewardInfo): SmallLoyaltyBadgeViewState {
        return SmallLoyaltyBadgeViewState(
            text = resourceManager.getString(
                ResourceIds.loyaltyPoints,
                uiLocalizator.formatInt(rewardInfo.pointReward)
            ),
            tier = loyaltyButtonTierConverter.toButtonTier(rewardInfo.level)
        )
    }
}
