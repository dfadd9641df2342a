/*
 * Builds the delegate for subscriptions that are active but not available, reusing the
 * subscription row layout. Code outside bind runs once per view holder, so every item keeps the
 * hidden benefit line and the fixed not-available condition text. Bind fills only the state label
 * and the name.
 */
package com.ixbevex.wallet.ui.merchant.delegates

import androidx.core.view.isVisible
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.wallet.databinding.ItemMerchantSubscriptionsSubscriptionBinding
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun merchantSubscriptionsActiveNotAvailableDelegate(
	onSubscriptionClick: (id: String) -> Unit
) = adapterDelegateViewBinding<MerchantSubscriptionsItem.ActiveNotAvailable, MerchantSubscriptionsItem, ItemMerchantSubscriptionsSubscriptionBinding>(
	{ li, p -> ItemMerchantSubscriptionsSubscriptionBinding.inflate(li, p, false) }
) {
	// ----------
	// ViewHolder initialization
	// ----------
	itemView.setThrottledClickListener { onSubscriptionClick(item.id) } // listen to view
	
	// ----------
	// ViewHolder updating
	// ----------
	with(binding) {
		// Model
		itemMerchantSubscriptionBenefit.isVisible = false
		itemMerchantSubscriptionCondition.text = getString(R.string.wallet_merchant_subscription_not_available)
		bind {
			binding.apply {
				itemMerchantSubscriptionStateLabel.setLabelActive(item.isLimitExceeded)
				itemMerchantSubscriptionName.text = item.name
			}
		}
	}
}
