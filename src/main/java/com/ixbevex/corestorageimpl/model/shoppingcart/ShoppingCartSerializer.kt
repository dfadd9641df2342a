/*
 * Gives the storage layer an empty cart list as its default value and parses stored bytes into a
 * cart-list message.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart

import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList
import com.ixbevex.corestorageimpl.base.StorageSerializer
import java.io.InputStream
import javax.inject.Inject

internal class ShoppingCartSerializer @Inject constructor() :
    StorageSerializer<StorageShoppingCartItemList> {

    override val defaultValue: StorageShoppingCartItemList =
        StorageShoppingCartItemList.newBuilder().addAllCartItem(emptyList()).build()

    override fun read(input: InputStream): StorageShoppingCartItemList =
        StorageShoppingCartItemList.parseFrom(input)

}
