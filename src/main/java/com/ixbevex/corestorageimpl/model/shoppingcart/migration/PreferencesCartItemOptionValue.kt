/*
 * One chosen option id and its quantity within a parsed cart entry.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart.migration

internal class PreferencesCartItemOptionValue(
    val id: String,
    val quantity: Int
)
