/*
 * Renders the payment-selection list in a RecyclerView: each SelectPaymentItem variant is drawn by
 * its matching adapter delegate, and list updates are diffed in the background by AsyncListDiffer.
 * The constructor does not keep the click callbacks itself; it hands each one to the delegate that
 * owns the matching row. setItems copies the incoming list before submitting it. The nested diff
 * callback decides row identity per variant and returns a non-null change payload.
 */
package com.ixbevex.paymentmethods.ui.selectpayment

import androidx.recyclerview.widget.DiffUtil

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.addCreditCardAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.topUpButtonAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.cashAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.headerAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.noteAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.paymentLoadingAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.paymentMethodAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.tabbyAdapterDelegate
import com.ixbevex.paymentmethods.ui.selectpayment.delegates.walletAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * AdapterDelegates hands each item to the first registered delegate that accepts its type, so this
 * argument list sets both which rows can appear and how they are matched.
 */
internal class SelectPaymentAdapter(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
    onAddClickListener: () -> Unit,
    onCreditCardClickListener: (PaymentMethod.Card.User) -> Unit,
    onCreditCardLongClickListener: (PaymentMethod.Card.User) -> Unit,
    onCashClickListener: () -> Unit,
    onWalletSelectListener: (Boolean) -> Unit,
    onTopUpClickListener: () -> Unit,
    onTabbyClickListener: () -> Unit,
    onTabbyLongClickListener: () -> Unit,
    onTabbyInfoClickListener: () -> Unit
) : AsyncListDifferDelegationAdapter<SelectPaymentItem>(
    SelectPaymentDiffCallback(),
    paymentLoadingAdapterDelegate(),
    addCreditCardAdapterDelegate(resourceManager, onAddClickListener),
    headerAdapterDelegate(),
    paymentMethodAdapterDelegate(onCreditCardClickListener, onCreditCardLongClickListener, resourceManager),
    cashAdapterDelegate(resourceManager, uiLocalizator, onCashClickListener),
    noteAdapterDelegate(resourceManager),
    walletAdapterDelegate(uiLocalizator, resourceManager, onWalletSelectListener),
    topUpButtonAdapterDelegate(onTopUpClickListener),
    tabbyAdapterDelegate(onTabbyClickListener, onTabbyLongClickListener, onTabbyInfoClickListener)
) {
    /**
     * AsyncListDiffer skips a submit whose list is the same instance as the current one, so
     * copying makes a caller that mutates and resubmits its own list still get a diff; a null list
     * passes through and clears the rows.
     */
    override fun setItems(items: List<SelectPaymentItem>?) =
        super.setItems(items?.toList())

    /**
     * Types that have no fields to compare count as one and the same row whenever both items share
     * the type; the remaining types defer to isTheSame, and items of different types never match.
     */
    private class SelectPaymentDiffCallback : DiffUtil.ItemCallback<SelectPaymentItem>() {
        override fun areItemsTheSame(oldItem: SelectPaymentItem, newItem: SelectPaymentItem) = when {
            // For example, Progress replaced by Progress keeps the same row, while Cash replaced
            // by Wallet goes through the else branch and becomes a removal plus an insertion.
            oldItem is SelectPaymentItem.Progress && newItem is SelectPaymentItem.Progress ->
                true
            oldItem is SelectPaymentItem.AddPaymentMethod && newItem is SelectPaymentItem.AddPaymentMethod ->
                oldItem isTheSame newItem
            oldItem is SelectPaymentItem.Cash && newItem is SelectPaymentItem.Cash ->
                true
            oldItem is SelectPaymentItem.Header && newItem is SelectPaymentItem.Header ->
                oldItem isTheSame newItem
            oldItem is SelectPaymentItem.OtherPaymentNeededWarning && newItem is SelectPaymentItem.OtherPaymentNeededWarning ->
                true
            oldItem is SelectPaymentItem.UserPaymentMethod && newItem is SelectPaymentItem.UserPaymentMethod ->
                oldItem isTheSame newItem
            oldItem is SelectPaymentItem.Wallet && newItem is SelectPaymentItem.Wallet ->
                oldItem isTheSame newItem
            oldItem is SelectPaymentItem.TabbyPaymentMethod && newItem is SelectPaymentItem.TabbyPaymentMethod ->
                oldItem isTheSame newItem
            oldItem is SelectPaymentItem.TopUpButton && newItem is SelectPaymentItem.TopUpButton ->
                true
            else -> false
        }

        // Change detection rests entirely on each item's equals, so a type without structural
        // equality would be reported as changed on every submit.
        override fun areContentsTheSame(oldItem: SelectPaymentItem, newItem: SelectPaymentItem) = oldItem == newItem
        // A fresh non-null payload makes DefaultItemAnimator reuse the existing view holder and
        // rebind it in place, instead of cross-fading in a second holder.
        override fun getChangePayload(oldItem: SelectPaymentItem, newItem: SelectPaymentItem) = Any()
    }
}
