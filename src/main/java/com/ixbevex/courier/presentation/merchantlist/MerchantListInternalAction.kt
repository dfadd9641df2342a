/*
 * Actions fed to MerchantListReducer, each mapping to one MerchantListState, except ShortQuery,
 * whose flag picks Initial or ShortQuery.
 */
package com.ixbevex.courier.presentation.merchantlist

import com.ixbevex.courier.entity.place.MerchantPlace

sealed interface MerchantListInternalAction {

  data class ShortQuery(val isEmptyQuery: Boolean) : MerchantListInternalAction
  object MerchantsSearching : MerchantListInternalAction
  data class MerchantsResult(val merchantPlaces: List<MerchantPlace>) : MerchantListInternalAction
  object MerchantsNotFound : MerchantListInternalAction
}
