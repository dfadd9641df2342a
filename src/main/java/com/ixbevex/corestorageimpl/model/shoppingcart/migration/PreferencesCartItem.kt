/*
 * Holds one cart entry as parsed from the preferences JSON, before it is converted to storage.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart.migration

internal class PreferencesCartItem(
    val id: String,
    val productId: String,
    val count: Int,
    val note: String?,
    val options: List<PreferencesCartItemOptionValue>,
    val date: Long
)
