/*
 * Shows merchant subscription items by handing each one to whichever of four delegates matches its
 * type, and both subscription delegates share the click callback. A submitted list is diffed
 * asynchronously against the old one, with identity and content checks deferred to the item model.
 */
package com.ixbevex.wallet.ui.merchant

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.ixbevex.wallet.ui.merchant.delegates.merchantSubscriptionsActiveNotAvailableDelegate
import com.ixbevex.wallet.ui.merchant.delegates.merchantSubscriptionsExhaustedNoticeDelegate
import com.ixbevex.wallet.ui.merchant.delegates.merchantSubscriptionsSubscriptionDelegate
import com.ixbevex.wallet.ui.merchant.delegates.merchantSubscriptionsTitleDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MerchantSubscriptionsAdapter(
	uiLocalizator: UiLocalizator,
	onSubscriptionClick: (id: String) -> Unit
) : AsyncListDifferDelegationAdapter<MerchantSubscriptionsItem>(
	ItemCallback(),
	merchantSubscriptionsActiveNotAvailableDelegate(onSubscriptionClick),
	merchantSubscriptionsTitleDelegate(),
	merchantSubscriptionsExhaustedNoticeDelegate(),
	merchantSubscriptionsSubscriptionDelegate(uiLocalizator, onSubscriptionClick)
) {
	
	// ----------
	// Internal classes
	// ----------
	private class ItemCallback : DiffUtil.ItemCallback<MerchantSubscriptionsItem>() {
		override fun areItemsTheSame(oldItem: MerchantSubscriptionsItem, newItem: MerchantSubscriptionsItem): Boolean {
			return oldItem.isSameAs(newItem)
		}
		/**
		 * DiffUtil asks this only for pairs that areItemsTheSame already matched, so false rebinds
		 * that row in place rather than moving it.
		 */
		override fun areContentsTheSame(oldItem: MerchantSubscriptionsItem, newItem: MerchantSubscriptionsItem): Boolean {
			return oldItem.areContentsTheSame(newItem)
		}
	}
}
