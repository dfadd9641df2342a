/*
 * Maps each CategoryItemKind constant to the core catalog constant of the same name, and back,
 * with one branch per constant and no else branch. Both when expressions are exhaustive over their
 * subject enum, so a constant added to the enum being converted fails compilation until it gets a
 * branch. A constant added only to the target enum still compiles, but these functions never
 * produce it.
 */
@file:JvmName("CategoryItemKindKt")

package com.ixbevex.toyou.android.model.client.catalog

/**
 * Client to core: the result type is inferred as the core CategoryItemKind. Each of the fifteen
 * client constants maps to the core constant with the same name; for example, TAXI becomes TAXI.
 */
internal fun CategoryItemKind.toNew() =
        when (this) {
            CategoryItemKind.CATEGORIES -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.CATEGORIES
            CategoryItemKind.MERCHANTS -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.MERCHANTS
            CategoryItemKind.PRODUCTS -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.PRODUCTS
            // Singular and plural kinds are distinct constants and map separately: MERCHANT and
            // MERCHANTS are two branches, as are PRODUCT and PRODUCTS.
            CategoryItemKind.MERCHANT -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.MERCHANT
            CategoryItemKind.PRODUCT -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.PRODUCT
            CategoryItemKind.SERVICE_CATEGORIES -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.SERVICE_CATEGORIES
            CategoryItemKind.TAXI -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TAXI
            CategoryItemKind.COURIER -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.COURIER
            CategoryItemKind.GROUPS -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.GROUPS
            CategoryItemKind.NOTHING -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.NOTHING
            CategoryItemKind.NEAR_ME -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.NEAR_ME
            CategoryItemKind.TOP_UPS -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TOP_UPS
            CategoryItemKind.SUBSCRIPTIONS -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.SUBSCRIPTIONS
            CategoryItemKind.ORDER_AGAIN -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.ORDER_AGAIN
            CategoryItemKind.TABBY -> com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TABBY
        }

/**
 * Core to client: the exact reverse of toNew, so toOld(toNew(x)) returns x for every client
 * constant. The result depends only on the listed branch pairs, not on declaration order or
 * ordinals.
 */
internal fun com.ixbevex.coreentity.entity.catalog.CategoryItemKind.toOld() =
        when (this) {
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.CATEGORIES -> CategoryItemKind.CATEGORIES
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.MERCHANTS -> CategoryItemKind.MERCHANTS
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.PRODUCTS -> CategoryItemKind.PRODUCTS
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.MERCHANT -> CategoryItemKind.MERCHANT
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.PRODUCT -> CategoryItemKind.PRODUCT
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.SERVICE_CATEGORIES -> CategoryItemKind.SERVICE_CATEGORIES
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TAXI -> CategoryItemKind.TAXI
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.COURIER -> CategoryItemKind.COURIER
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.GROUPS -> CategoryItemKind.GROUPS
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.NOTHING -> CategoryItemKind.NOTHING
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.NEAR_ME -> CategoryItemKind.NEAR_ME
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TOP_UPS -> CategoryItemKind.TOP_UPS
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.SUBSCRIPTIONS -> CategoryItemKind.SUBSCRIPTIONS
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.ORDER_AGAIN -> CategoryItemKind.ORDER_AGAIN
            com.ixbevex.coreentity.entity.catalog.CategoryItemKind.TABBY -> CategoryItemKind.TABBY
        }
