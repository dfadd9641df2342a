/*
 * Models list rows: either a wrapped merchant place or a placeholder row.
 */
package app.di.merchantlist

import contact.model.MerchantPlace

sealed class MerchantListItem {

    data class PlaceItem(
        val merchantPlace: MerchantPlace,
    ) : MerchantListItem()

    object EmptyItem : MerchantListItem()
}
