/*
 * Lists merchant subscription items through five delegates (merchant, header, section, load-more,
 * error) and drives paging: binding any of the last five positions while the list ends in a
 * load-more or error item calls loadMoreCallback. The diff callback matches items by isSameItem,
 * reports contents as always equal and gives no payload.
 */
package app.subscriptions

import app.subscriptions.delegates.ErrorDelegate
import app.subscriptions.delegates.LoadMoreDelegate
import app.subscriptions.delegates.MerchantItemDelegate
import app.subscriptions.delegates.SubscriptionHeaderDelegate
import app.subscriptions.delegates.SubscriptionSectionDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import app.adapters.ListAdapter

class SubscriptionsAdapter(
	private val loadMoreCallback: () -> Unit,
	onRetryClicked: () -> Unit
) : ListAdapter(
	SubscriptionDiffCallback(),
	MerchantItemDelegate.create(),
	SubscriptionHeaderDelegate.create(),
	SubscriptionSectionDelegate.create(),
	LoadMoreDelegate.create(),
	ErrorDelegate.create(onRetryClicked)
) {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
		super.onBindViewHolder(holder, position, payloads)
		// Request the next page once one of the last five items is bound
		if (position >= itemCount - 5 && hasLoadingOrErrorState()) {
			// This can run on every qualifying bind; with 20 items, binding any of positions 15 to
			// 19 triggers it, so it may fire several times before the list changes.
			loadMoreCallback.invoke()
		}
	}

	private fun hasLoadingOrErrorState(): Boolean {
		// Reached only from a bind, so the list holds at least one item and last() has an element
		// to return.
		return items.last() == MerchantListItem.LoadMoreItem || items.last() == MerchantListItem.ErrorItem
	}


	private class SubscriptionDiffCallback : DiffUtil.ItemCallback<MerchantListItem>() {

		override fun areItemsTheSame(oldItem: MerchantListItem, newItem: MerchantListItem): Boolean {
			return oldItem.isSameItem(newItem)
		}

		override fun areContentsTheSame(oldItem: MerchantListItem, newItem: MerchantListItem): Boolean {
			return true
		}

		override fun getChangePayload(oldItem: MerchantListItem, newItem: MerchantListItem): Any? {
			return null
		}
	}
}
