/*
 * Shows the promo-code entry and the receipt for a `CheckoutItem.PriceItem` through an adapter
 * delegate on `ReceiptPromoBinding`. The setup block runs once per created holder. It installs the
 * `PromoCodeView` listener and the receipt helper before registering the bind block, so these are
 * not redone on each bind. The listener forwards text changes, apply and remove to the caller's
 * callbacks, and apply and remove also switch the promo view to its progress state.
 * `bindPromoCode` then pushes the item's promo state, any error and the receipt data into the
 * views each time the holder is bound.
 */
package app.checkout.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding9.ReceiptPromoBinding
import app.checkout.CheckoutItem
import app.core.args.ReceiptRowBuilder
import app.ui.DateFormatter
import com.ixbevex.coreui.views.PromoCodeView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun promoCodeAdapterDelegate(
    uiLocalizator: DateFormatter,
    receiptHelper: ReceiptRowBuilder,
    onPromoCodeChangedListener: (String) -> Unit,
    onPromoCodeApplyClickListener: (String) -> Unit,
    onPromoCodeDeleteClickListener: () -> Unit
) = adapterDelegateViewBinding<CheckoutItem.PriceItem, CheckoutItem, ReceiptPromoBinding>(
    { inflater, parent -> inflatePromoBinding(inflater, parent) }
) {
    setupPromoDelegate(
        uiLocalizator,
        receiptHelper,
        onPromoCodeChangedListener,
        onPromoCodeApplyClickListener,
        onPromoCodeDeleteClickListener,
        this
    )
}

private fun inflatePromoBinding(inflater: LayoutInflater, parent: ViewGroup) =
    ReceiptPromoBinding.inflate(inflater, parent, false)

private fun setupPromoDelegate(
    uiLocalizator: DateFormatter,
    receiptHelper: ReceiptRowBuilder,
    onPromoCodeChangedListener: (String) -> Unit,
    onPromoCodeApplyClickListener: (String) -> Unit,
    onPromoCodeDeleteClickListener: () -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<CheckoutItem.PriceItem, ReceiptPromoBinding>
) = with(holder) {
    binding.promoCode.setup(
        uiLocalizator,
        object : PromoCodeView.PromoListener {
            override fun onPromoTextChanged(promoCode: String) {
                onPromoCodeChangedListener(promoCode)
            }

            // Progress is shown right after the callback runs; the view relies on a later bind to
            // supply the resulting state.
            override fun onRemoveClicked() {
                onPromoCodeDeleteClickListener()
                binding.promoCode.showProgress()
            }

            override fun onApplyClicked(promoCode: String) {
                onPromoCodeApplyClickListener(promoCode)
                binding.promoCode.showProgress()
            }
        }
    )

    // Set once per holder, before any call to `receipt.setup` in the bind block.
    binding.receipt.setReceiptHelper(receiptHelper)

    bind { payloads -> bindPromoCode(payloads) }
}

private fun AdapterDelegateViewBindingViewHolder<CheckoutItem.PriceItem, ReceiptPromoBinding>.bindPromoCode(
    payloads: List<Any>
) = with(binding) {
    // The shown code prefers the confirmed `info.code`, then `enteredPromoCode`, then an empty
    // string. For example, with no info and "ABC" entered, "ABC" is shown. `applied` is true only
    // when info exists, its error is null or empty, and its code is non-empty; a null
    // `promoCodeChange` gives false.
    promoCode.setPromo(
        promoCode = item.promoCodeChange?.info?.code ?: item.promoCodeChange?.enteredPromoCode ?: "",
        referralBonus = item.promoCodeChange?.info?.referralBonus,
        cashBackBonus = item.promoCodeChange?.info?.cashBackBonus,
        applied = item.promoCodeChange?.info?.let { it.error.isNullOrEmpty() && it.code.isNotEmpty() } ?: false,
    )
    // `showError` is called only when the item carries an error message.
    if (item.errorMessage != null) promoCode.showError(item.errorMessage)

    // The order type is always `COURIER` here; the costs, charges, payment parts and balance flag
    // come from the bound item.
    receipt.setup(
        item.costs,
        item.charges,
        ReceiptRowBuilder.OrderType.COURIER,
        item.paymentParts,
        item.isUseClientBalance
    )
}
