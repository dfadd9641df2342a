/*
 * Models one item shared into a chat as a serializable sealed type: a merchant or product
 * referenced by id, or an image or video referenced by a URI string.
 */
package com.ixbevex.chatshare.entity

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import java.io.Serializable

sealed class SharedMessage: Serializable {

    class Merchant(
        val id: String
    ): SharedMessage()

    class Product(
        val id: String,
        val selectedOptions: Set<CartItemOptionValue>,
        val note: String,
        val quantity: Int
    ): SharedMessage()

    class Image(
        val uriStr: String
    ): SharedMessage()

    class Video(
        val uriStr: String
    ): SharedMessage()
}
