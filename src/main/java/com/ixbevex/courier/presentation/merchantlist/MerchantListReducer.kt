/*
 * Turns each merchant-list action into the next state from the action alone, without reading the
 * old state.
 */
package com.ixbevex.courier.presentation.merchantlist

import com.ixbevex.coreui.utils.Reducer

import javax.inject.Inject

class MerchantListReducer @Inject constructor() :
    Reducer<MerchantListInternalAction, MerchantListState>() {
  override fun reduceState(
      oldState: MerchantListState,
      action: MerchantListInternalAction
  ): MerchantListState {
    // The when is an exhaustive expression over a sealed interface, so a new action without a
    // branch fails to compile.
    return when (action) {
      is MerchantListInternalAction.MerchantsNotFound -> MerchantListState.MerchantsNotFound
      is MerchantListInternalAction.MerchantsResult ->
          MerchantListState.MerchantsResult(action.merchantPlaces)
      is MerchantListInternalAction.MerchantsSearching -> MerchantListState.MerchantsSearching
      is MerchantListInternalAction.ShortQuery -> {
        // ShortQuery(isEmptyQuery = true) yields Initial, and false yields ShortQuery.
        if (action.isEmptyQuery) {
          MerchantListState.Initial
        } else {
          MerchantListState.ShortQuery
        }
      }
    }
  }
}
