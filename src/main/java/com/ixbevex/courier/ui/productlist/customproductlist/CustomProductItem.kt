/*
 * The list's rows form a sealed set: two rows that carry data (a product and the max price block)
 * and four singleton rows. The data rows expose isTheSame, which the adapter's diff callback uses
 * to decide whether an old and a new row are the same entry.
 */
package com.ixbevex.courier.ui.productlist.customproductlist

import com.ixbevex.courier.entity.product.CustomProduct
import com.ixbevex.courier.entity.product.DataStatus
import com.ixbevex.courier.entity.product.MaxPriceData

sealed interface CustomProductItem {

    data class ProductItem(
        val isSingleItem: Boolean,
        val customProduct: CustomProduct
    ) : CustomProductItem {
        fun isTheSame(newItem: ProductItem): Boolean {
            // Flipping isSingleItem on a product with the same id makes it a different row, so the
            // differ removes it and inserts it again.
            return customProduct.id == newItem.customProduct.id && this.isSingleItem == newItem.isSingleItem
        }
    }

    data class MaxPriceItem(
        val data: MaxPriceData
    ) : CustomProductItem {
        fun isTheSame(newItem: MaxPriceItem): Boolean {
            val isNotThereErrors = data.status !is DataStatus.InValid && newItem.data.status !is DataStatus.InValid
            val isTheSameErrors = data.status is DataStatus.InValid && newItem.data.status is DataStatus.InValid
            // Rows match when both are InValid or neither is. For example, valid followed by
            // InValid counts as a different row.
            return isNotThereErrors || isTheSameErrors
        }
    }

    object TitleItem : CustomProductItem
    object AddItem : CustomProductItem
    object FooterItem : CustomProductItem
    object ShimmerItem : CustomProductItem
}
