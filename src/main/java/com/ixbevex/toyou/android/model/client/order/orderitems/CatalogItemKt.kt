/*
 * Converts order lines between the app's CatalogItem and the core CatalogProductItem, mapping the
 * product, each option and each option value through their own toNew and toOld converters.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.ProductOption
import com.ixbevex.toyou.android.model.client.order.orderitems.product.toNew
import com.ixbevex.toyou.android.model.client.order.orderitems.product.toOld

/**
 * A null quantity becomes 0, lineId is always null, and modifiers and totalCost are not carried
 * over.
 */
fun CatalogItem.toNew(): CatalogProductItem = CatalogProductItem(
    lineId = null,
    name = name,
    quantity = quantity ?: 0,
    price = price,
    note = note,
    product = product.toNew(),
    productOptions = productOptions?.map { oldOptions ->
        ProductOption(
            id = oldOptions.optionId,
            name = oldOptions.optionName,
            values = oldOptions.values.map {
                it.toNew()
            }
        )
    }
)

/**
 * The caller's currency is passed to the product and every option value; modifiers start empty and
 * totalCost stays null. A null product throws.
 */
fun CatalogProductItem.toOld(currency: String): CatalogItem {
    return CatalogItem(
        name = name,
        price = price,
        quantity = quantity,
        modifiers = emptyList(),
        note = note,
        product = product!!.toOld(currency),
        productOptions = productOptions?.map { newOptions ->
            ProductOptions(
                optionId = newOptions.id,
                optionName = newOptions.name,
                values = newOptions.values.map {
                    it.toOld(currency)
                }
            )
        }
    )
}
