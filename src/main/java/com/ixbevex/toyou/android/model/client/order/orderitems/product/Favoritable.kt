/*
 * Contract for items with a string id and a changeable favorite flag.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product

interface Favoritable {
    val id: String
    var isFavorite: Boolean
}
