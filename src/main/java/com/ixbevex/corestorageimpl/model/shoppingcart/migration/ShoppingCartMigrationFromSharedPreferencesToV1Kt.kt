/*
 * Parses the cart JSON stored in preferences into intermediate cart items and converts each one
 * into the proto storage item. parseShoppingCartItems walks the array and hands each object to
 * parseShoppingCartItem. toStorageEntity then copies the fields across one to one. A missing
 * required key or a wrong type throws out of the parse, and the caller must handle it.
 */
@file:JvmName("ShoppingCartMigrationFromSharedPreferencesToV1Kt")

package com.ixbevex.corestorageimpl.model.shoppingcart.migration

import com.ixbevex.coreentity.utils.extensions.getStringNullable
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem as StorageCartItem
import com.ixbevex.corestorageimpl.utils.setValue
import org.json.JSONArray
import org.json.JSONObject

internal const val PREFERENCES_NAME = "shopping_cart_prefs"
internal const val PREFERENCES_KEY = "shopping_cart"

/**
 * An array with zero elements yields an empty list. A string that is not an array, or an element
 * that is not an object, throws.
 */
internal fun parseShoppingCartItems(cartItemsString: String): List<PreferencesCartItem> {
    val jsonArray = JSONArray(cartItemsString)
    return mutableListOf<PreferencesCartItem>().apply {
        for ( i in 0 until jsonArray.length() ) {
            add(parseShoppingCartItem(jsonArray.getJSONObject(i)))
        }
    }
}

/**
 * Note is the only field read with getStringNullable; every other key is mandatory.
 */
private fun parseShoppingCartItem(cartItem: JSONObject) = PreferencesCartItem(
    id = cartItem.getString("id"),
    productId = cartItem.getString("productId"),
    count = cartItem.getInt("count"),
    note = cartItem.getStringNullable("note"),
    options = mutableListOf<PreferencesCartItemOptionValue>().apply {
        // The optionValues key is required even when an entry has no options, so a missing key
        // throws instead of giving an empty list.
        val optionValues: JSONArray = cartItem.getJSONArray("optionValues")
        for ( i in 0 until optionValues.length() ) {
            val optionValue = optionValues.getJSONObject(i)
            add(
                PreferencesCartItemOptionValue(
                    id = optionValue.getString("id"),
                    quantity = optionValue.getInt("quantity")
                )
            )
        }
    },
    date = cartItem.getLong("date")
)

internal fun PreferencesCartItem.toStorageEntity(): StorageCartItem = StorageCartItem.newBuilder()
    .setId(id)
    .setProductId(productId)
    .setCount(count)
    .apply {
        setValue(note) {
            setNote(it)
        }
    }
    .addAllOptionValues(options.map { option ->
        StorageOptionValue.newBuilder()
            .setId(option.id)
            .setQuantity(option.quantity)
            .build()
    })
        .setDate(date)
        .build()
