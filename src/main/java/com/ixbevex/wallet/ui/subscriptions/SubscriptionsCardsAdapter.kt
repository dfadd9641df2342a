/*
 * Shows subscription cards in a RecyclerView, diffing new lists off the main thread and handing
 * rendering and click callbacks to the subscription adapter delegate; the adapter only passes the
 * five listeners through.
 */
package com.ixbevex.wallet.ui.subscriptions

import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionDescription
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SubscriptionsCardsAdapter(
    uiLocalizator: UiLocalizator,
    onOpenMerchantsClickListener: ((Subscription) -> Unit),
    onOpenUrlClickListener: (Subscription) -> Unit,
    onSubscriptionProlongateClickListener: (String) -> Unit,
    onReadMoreClickListener: (Boolean, Subscription) -> Unit
) :
    AsyncListDifferDelegationAdapter<SubscriptionDescription>(
        SubscriptionDescriptionDiffCallback(), subscriptionAdapterDelegate(
            uiLocalizator = uiLocalizator, onOpenMerchantsClickListener, onOpenUrlClickListener,
            onSubscriptionProlongateClickListener, onReadMoreClickListener
        )
    ) {

    /**
     * Identity and content checks are left to SubscriptionDescription itself, so changing what
     * counts as the same card belongs there.
     */
    private class SubscriptionDescriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionDescription>() {

        override fun areItemsTheSame(
            oldItem: SubscriptionDescription, newItem: SubscriptionDescription
        ) = oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(
            oldItem: SubscriptionDescription, newItem: SubscriptionDescription
        ) = oldItem.areContentsTheSame(newItem)

        /**
         * Returning Unit rather than null gives every changed item a non-null payload, so the
         * default item animator rebinds the existing holder instead of cross-fading a new one.
         */
        override fun getChangePayload(oldItem: SubscriptionDescription, newItem: SubscriptionDescription) = Unit
    }
}
