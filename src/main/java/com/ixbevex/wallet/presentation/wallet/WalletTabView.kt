/*
 * Declares the wallet tab screen's commands: a shimmer placeholder, the loaded balance and
 * transactions, or an error, plus a separate pull-to-refresh indicator.
 */
package com.ixbevex.wallet.presentation.wallet

import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface WalletTabView : MvpView {
	@AddToEndSingleTag
	fun showShimmer()

	@AddToEndSingleTag
	fun showData(
		balance: Balance,
		showSubscriptions: Boolean,
		transactions: List<WalletTransaction>
	)

	@AddToEndSingleTag
	fun showError(errorViewBinder: ErrorViewBinder)

	/**
	 * Plain AddToEndSingle keys on the method, so refresh state is kept apart from the content
	 * commands.
	 */
	@AddToEndSingle
	fun showRefreshing(isShowRefreshing: Boolean)
}
