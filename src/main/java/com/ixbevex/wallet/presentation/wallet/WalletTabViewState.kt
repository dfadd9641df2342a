/*
 * Moxy view state for the wallet tab: each call is wrapped in a command, recorded in the command
 * queue, then forwarded to every attached view, so views attached later still receive the queued
 * commands. Shimmer, data and error share the tag "content" with AddToEndSingleTagStrategy, so
 * adding one drops any earlier command with that tag and only the latest content state is
 * replayed. Refreshing uses its own key and strategy, so it sits beside the content state instead
 * of replacing it.
 */
package com.ixbevex.wallet.presentation.wallet

import com.ixbevex.coreentity.entity.wallet.Balance
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.wallet.utils.ErrorViewBinder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

class `WalletTabView$$State` : MvpViewState<WalletTabView>(), WalletTabView {
	inner class ShowShimmerCommand internal constructor() :
		ViewCommand<WalletTabView>("content", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: WalletTabView) {
			view.showShimmer()
		}
	}

	inner class ShowDataCommand internal constructor(
		@JvmField val balance: Balance,
		@JvmField val showSubscriptions: Boolean,
		@JvmField val transactions: List<WalletTransaction>
	) : ViewCommand<WalletTabView>("content", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: WalletTabView) {
			view.showData(balance, showSubscriptions, transactions)
		}
	}

	inner class ShowErrorCommand internal constructor(@JvmField val errorViewBinder: ErrorViewBinder) :
		ViewCommand<WalletTabView>("content", AddToEndSingleTagStrategy::class.java) {
		override fun apply(view: WalletTabView) {
			view.showError(errorViewBinder)
		}
	}

	/**
	 * Keyed by its method name rather than "content", so a new refreshing command replaces only
	 * the previous refreshing command.
	 */
	inner class ShowRefreshingCommand internal constructor(@JvmField val isShowRefreshing: Boolean) :
		ViewCommand<WalletTabView>("showRefreshing", AddToEndSingleStrategy::class.java) {
		override fun apply(view: WalletTabView) {
			view.showRefreshing(isShowRefreshing)
		}
	}

	override fun showRefreshing(isShowRefreshing: Boolean) {
		val command = ShowRefreshingCommand(isShowRefreshing)
		// Recorded before the view check, so when no view is attached the command still waits in
		// the queue for replay.
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showRefreshing(isShowRefreshing)
		}
		// Lets the strategy act after delivery; with these strategies the command stays queued for
		// views attached later.
		viewCommands.afterApply(command)
	}

	override fun showShimmer() {
		val command = ShowShimmerCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showShimmer()
		}
		viewCommands.afterApply(command)
	}

	override fun showData(
		balance: Balance,
		showSubscriptions: Boolean,
		transactions: List<WalletTransaction>
	) {
		val command = ShowDataCommand(balance, showSubscriptions, transactions)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showData(balance, showSubscriptions, transactions)
		}
		viewCommands.afterApply(command)
	}

	override fun showError(errorViewBinder: ErrorViewBinder) {
		val command = ShowErrorCommand(errorViewBinder)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showError(errorViewBinder)
		}
		viewCommands.afterApply(command)
	}
}
