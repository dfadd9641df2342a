/*
 * States that MerchantListView renders; only MerchantsResult carries data, the found merchant
 * places, while the rest are singletons.
 */
package com.ixbevex.courier.presentation.merchantlist

import com.ixbevex.courier.entity.place.MerchantPlace

sealed class MerchantListState {
  object Initial : MerchantListState()
  object ShortQuery : MerchantListState()
  object MerchantsSearching : MerchantListState()
  data class MerchantsResult(val merchantPlaces: List<MerchantPlace>) : MerchantListState()
  object MerchantsNotFound : MerchantListState()
}
