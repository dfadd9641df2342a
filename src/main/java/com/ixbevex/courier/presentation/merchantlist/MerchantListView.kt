/*
 * Render uses AddToEndSingle, so a reattached view gets only the latest state, while effects are
 * skipped.
 */
package com.ixbevex.courier.presentation.merchantlist

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface MerchantListView : MvpView {

  @Skip fun handleEffect(effect: Effect)

  @AddToEndSingle fun render(uiState: MerchantListState)
}
