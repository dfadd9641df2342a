/*
 * Models the outcome of loading tags: either the marker that no location is selected, or a Data
 * variant carrying tags, products and language, built around a category or around a merchant with
 * its cart and delivery context.
 */
package com.ixbevex.catalog.entity

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.MobileSettings

sealed class TagsResult {
    /**
     * Singleton case with no payload, so callers tell it apart from Data with a type check rather
     * than by reading tags or products.
     */
    object LocationNotSelected : TagsResult()

    sealed class Data : TagsResult() {
        abstract val tags: List<Tag>
        abstract val products: List<Product>
        abstract val language: Language

        data class CategoryInfo(
            val category: Category,
            override val tags: List<Tag>,
            override val products: List<Product>,
            override val language: Language,
        ) : Data()

        /**
         * Unlike the category variant, only the group here may be null; every other field is
         * required.
         */
        data class MerchantInfo(
            val merchant: Merchant,
            val group: Group?,
            val shoppingCart: ShoppingCart,
            val deliveryLocation: DeliveryLocation,
            val welleLor: WelleLor,
            val mobileSettings: MobileSettings,
            val isSubscriptionsActive: Boolean,
            override val tags: List<Tag>,
            override val products: List<Product>,
            override val language: Language
        ) : Data()
    }
}
