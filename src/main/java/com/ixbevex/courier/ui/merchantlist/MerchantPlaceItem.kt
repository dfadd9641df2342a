/*
 * Rows for the merchant list: a stateless shimmer placeholder or a wrapped merchant place.
 */
package com.ixbevex.courier.ui.merchantlist

import com.ixbevex.courier.entity.place.MerchantPlace

sealed class MerchantPlaceItem {

    object ShimmerItem : MerchantPlaceItem()

    data class PlaceItem(val merchantPlace: MerchantPlace) : MerchantPlaceItem()
}
