/*
 * Carries the outcome of preparing the merchant group screen. The result is either the full set of
 * loaded data or a marker that no delivery location has been chosen yet.
 */
package com.ixbevex.catalog.presentation.details.merchantgroup

import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Groups
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings

sealed class Result {
    /**
     * Every field is non-null, so a Data result means all these inputs are present together.
     */
    data class Data(
        val merchant: Merchant,
        val groups: Groups,
        val shoppingCart: ShoppingCart,
        val deliveryLocation: DeliveryLocation,
        val welleLor: WelleLor,
        val mobileSettings: MobileSettings,
        val featureToggles: FeatureToggles
    ): Result()

    /**
     * Carries no data and signals that no delivery location is selected.
     */
    object LocationNotSelected: Result()
}
