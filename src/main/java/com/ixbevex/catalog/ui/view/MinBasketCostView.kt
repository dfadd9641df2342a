/*
 * Shows the merchant's minimum basket cost and the cart's cost for that merchant. Both amounts are
 * formatted as prices by the given UiLocalizator and put into string resources, and updateCosts
 * rewrites both texts on every call.
 */
package com.ixbevex.catalog.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixbevex.coreentity.entity.catalog.Merchant

import com.ixbevex.coreui.ui.UiLocalizator

import java.math.BigDecimal

import com.ixbevex.coreentity.entity.cart.ShoppingCart

import com.ixbevex.catalog.R

import com.ixbevex.coreentity.entity.cart.calculateBasketCost

import com.ixbevex.catalog.databinding.ViewMinBasketCostBinding

class MinBasketCostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMinBasketCostBinding = ViewMinBasketCostBinding.inflate(LayoutInflater.from(context), this)

    fun updateCosts(
        shoppingCart: ShoppingCart,
        merchant: Merchant,
        uiLocalizator: UiLocalizator
    ) {
        // A merchant with no minimum is shown as a minimum of zero, formatted like any other
        // price.
        val basketMinCost = merchant.minBasketCost ?: BigDecimal.ZERO
        binding.minBasketCostTextView.text = resources.getString(R.string.min_basket_cost, uiLocalizator.formatPrice(basketMinCost))

        // Only the cart contents for this merchant's id count toward the shown cost.
        val basketCost = shoppingCart.calculateBasketCost(merchant.id)
        binding.basketCostTextView.text = resources.getString(R.string.basket_cost, uiLocalizator.formatPrice(basketCost))
    }
}
