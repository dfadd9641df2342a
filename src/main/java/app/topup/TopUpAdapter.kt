/*
 * Displays top-up list items in a RecyclerView by handing a diff callback and factory-built
 * binder, delegate and helper objects to the base adapter. The lifecycle owner and localizator go
 * to the binder factory, and the selection listener goes to the delegate factory. The callback
 * decides item identity, content equality and partial-update payloads.
 */
package app.topup

import delegates.ItemBinderFactory
import delegates.ItemDelegateFactory
import delegates.ItemHelperFactory
import com.ixbevex.coreui.ui.UiLocalizator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.wallet.presentation.topup.TopUpListItem
import adapter.DiffDelegationAdapter

class TopUpAdapter(
    lifecycleOwner: LifecycleOwner,
    uiLocalizator: UiLocalizator,
    itemCheckedStateChangeListener: (id: String, isSelected: Boolean) -> Unit
) : DiffDelegationAdapter<TopUpListItem, RecyclerView.ViewHolder>(
    DiffCallback(),
    ItemBinderFactory.create(lifecycleOwner, uiLocalizator),
    ItemDelegateFactory.create(uiLocalizator, itemCheckedStateChangeListener),
    ItemHelperFactory.create()
) {
    private class DiffCallback : DiffUtil.ItemCallback<TopUpListItem>() {
        override fun areItemsTheSame(oldItem: TopUpListItem, newItem: TopUpListItem): Boolean {
            // Identity differs by subtype: WarningInfo needs full equality, TopUp compares ids,
            // and any two BalanceCard items count as the same.
            return when (oldItem) {
                is TopUpListItem.WarningInfo -> newItem == oldItem
                is TopUpListItem.TopUp -> newItem is TopUpListItem.TopUp && oldItem.id == newItem.id
                is TopUpListItem.BalanceCard -> newItem is TopUpListItem.BalanceCard
            }
        }

        override fun areContentsTheSame(oldItem: TopUpListItem, newItem: TopUpListItem): Boolean =
            oldItem == newItem

        override fun getChangePayload(oldItem: TopUpListItem, newItem: TopUpListItem): Any? {
            return when (oldItem) {
                is TopUpListItem.WarningInfo -> null
                is TopUpListItem.TopUp -> {
                    val oldSelectedItem = (oldItem).isSelected
                    // DiffUtil calls this only for pairs that areItemsTheSame accepted, so a TopUp
                    // oldItem implies a TopUp newItem.
                    val newSelectedItem = (newItem as TopUpListItem.TopUp).isSelected
                    val dataSame = oldItem.data == newItem.data
                    // A payload is given only when exactly one of selection or data changed
                    if (oldSelectedItem != newSelectedItem)
                        // For example, unchanged data with selection going from false to true
                        // yields the payload true, while both changing yields null and forces a
                        // full rebind.
                        if (dataSame) newItem.isSelected else null
                    else if (!dataSame)  newItem.data
                    else null
                }
                is TopUpListItem.BalanceCard -> null
            }
        }

    }
}
