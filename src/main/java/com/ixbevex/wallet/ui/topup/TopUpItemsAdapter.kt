/*
 * RecyclerView adapter for the top-up list. Two adapter delegates render its two item kinds, a
 * balance card and top-up entries. AsyncListDiffer computes list updates off the main thread using
 * the nested callback. The callback matches items, then returns a narrow payload when only one
 * aspect of an entry changed, so that part can be rebound without a full rebind. Check-state
 * changes from item views are reported back through itemCheckedStateChangeListener.
 */
package com.ixbevex.wallet.ui.topup

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.topup.TopUpItem
import com.ixbevex.wallet.ui.topup.delegates.topUpBalanceAdapterDelegate
import com.ixbevex.wallet.ui.topup.delegates.topUpItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TopUpItemsAdapter(
    lifecycleOwner: LifecycleOwner,
    uiLocalizator: UiLocalizator,
    itemCheckedStateChangeListener: (Boolean, String) -> Unit,
) : AsyncListDifferDelegationAdapter<TopUpItem>(
    TopUpItemItemDiffCallback(),
    topUpBalanceAdapterDelegate(
        lifecycleOwner = lifecycleOwner,
        uiLocalizator = uiLocalizator,
    ),
    topUpItemAdapterDelegate(
        uiLocalizator = uiLocalizator,
        itemCheckedStateChangeListener = itemCheckedStateChangeListener,
    ),
) {

    private class TopUpItemItemDiffCallback : DiffUtil.ItemCallback<TopUpItem>() {
        /**
         * Any BalanceCard matches any other BalanceCard regardless of content, so the card keeps
         * one position while its content changes. TopUp entries match only on equal id.
         */
        override fun areItemsTheSame(
            oldItem: TopUpItem,
            newItem: TopUpItem,
        ): Boolean = when (oldItem) {
            is TopUpItem.BalanceCard -> newItem is TopUpItem.BalanceCard
            is TopUpItem.TopUp -> newItem is TopUpItem.TopUp && oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: TopUpItem,
            newItem: TopUpItem,
        ): Boolean {
            // This is only as precise as TopUpItem's equals; the lint warning on this comparison
            // is suppressed.
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: TopUpItem,
            newItem: TopUpItem,
        ): Any? = when (oldItem) {
            is TopUpItem.BalanceCard -> null
            is TopUpItem.TopUp -> {
                // This cast cannot fail: DiffUtil calls this only after areItemsTheSame returned
                // true, and for TopUp that requires newItem to be a TopUp.
                newItem as TopUpItem.TopUp

                val hasSelectionChanged = oldItem.isSelected != newItem.isSelected
                val hasDataChanged = oldItem.data != newItem.data

                // A partial payload only when exactly one aspect changed; otherwise a full rebind
                when {
                    hasSelectionChanged && hasDataChanged -> null
                    // Example: same data but isSelected going from false to true yields the
                    // Boolean true. Changed data with unchanged selection yields the new data
                    // object. The two payload kinds differ by type.
                    hasSelectionChanged -> newItem.isSelected
                    hasDataChanged -> newItem.data
                    else -> null
                }
            }
        }
    }
}
