/*
 * Holds a damaged-items title, photo count and order id, and implements java.io.Serializable.
 */
package com.ixbevex.chat.entity.damaged

import java.io.Serializable

data class DamagedItemsContent(
    val title: String,
    val numberOfPhotos: Int,
    val orderId: String
): Serializable
