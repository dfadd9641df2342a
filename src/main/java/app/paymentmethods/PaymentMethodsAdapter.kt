/*
 * Builds the payment methods list adapter. It hands each item delegate the callbacks and
 * formatters it needs, then diffs PaymentItem lists through the items' own comparison methods.
 * Click handling stays with the caller: the adapter only routes the supplied lambdas to the
 * delegate that renders the matching row. The StringResolver and DateFormatter go to the delegates
 * that format text, and the rest receive callbacks or nothing.
 */
package app.paymentmethods

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapter
import app.paymentmethods.items.AddPaymentDelegate
import app.paymentmethods.items.CashDelegate
import app.paymentmethods.items.CreditCardDelegate
import app.model.errors.DividerDelegate
import app.paymentmethods.items.FooterDelegate
import app.holders.HeaderDelegate
import app.paymentmethods.items.PayLaterDelegate
import app.paymentmethods.items.PayLaterInfoDelegate
import app.paymentmethods.items.SectionTitleDelegate
import app.paymentmethods.items.BrasaFenDelegate
import app.paymentmethods.items.TopUpDelegate
import app.paymentmethods.items.WalletDelegate
import app.ui.DateFormatter
import app.ui.StringResolver

class PaymentMethodsAdapter(
    resourceManager: StringResolver,
    uiLocalizator: DateFormatter,
    onAddClickListener: () -> Unit,
    onCreditCardClickListener: (cardId: String) -> Unit,
    onCreditCardLongClickListener: (cardId: String) -> Unit,
    onCashClickListener: () -> Unit,
    onWalletSelectListener: (walletId: String) -> Unit,
    onTopUpClickListener: () -> Unit,
    onPayLaterInfoClickListener: () -> Unit,
    onPayLaterClickListener: (String) -> Unit,
    onPayLaterRemoveListener: (String) -> Unit,
    onBrasaFenClickListener: () -> Unit,
) :
    ListAdapter<PaymentItem>(
        PaymentItemDiffCallback(),
        delegates = arrayOf(
            HeaderDelegate.create(),
            AddPaymentDelegate.create(resourceManager, onAddClickListener),
            DividerDelegate.create(),
            PayLaterInfoDelegate.create(onPayLaterInfoClickListener),
            CreditCardDelegate.create(onCreditCardClickListener, onCreditCardLongClickListener, resourceManager),
            CashDelegate.create(resourceManager, uiLocalizator, onCashClickListener),
            SectionTitleDelegate.create(resourceManager),
            WalletDelegate.create(uiLocalizator, resourceManager, onWalletSelectListener),
            TopUpDelegate.create(onTopUpClickListener),
            PayLaterDelegate.create(onPayLaterClickListener, onPayLaterRemoveListener),
            BrasaFenDelegate.create(onBrasaFenClickListener),
            FooterDelegate.create()
        ),
    ) {

    /**
     * toList copies the incoming list, so the base adapter always gets a fresh snapshot. If the
     * caller later mutates or resubmits its own list, the contents already being diffed do not
     * change. A null list is forwarded as null.
     */
    override fun submitList(list: List<PaymentItem>?) {
        super.submitList(list?.toList())
    }

    /**
     * Identity, content equality and change payloads are all decided by PaymentItem itself, so
     * each item type defines how it is matched across updates.
     */
    private class PaymentItemDiffCallback : DiffUtil.ItemCallback<PaymentItem>() {
        override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem) = oldItem.isSameItem(newItem)
        override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem) = oldItem.isContentSame(newItem)
        /**
         * DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
         * false. A non-null payload lets the row rebind partly instead of fully.
         */
        override fun getChangePayload(oldItem: PaymentItem, newItem: PaymentItem) = oldItem.getChangePayload(newItem)
    }

}
