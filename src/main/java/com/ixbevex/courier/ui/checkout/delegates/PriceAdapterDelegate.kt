/*
 * Builds the checkout list row that shows a promo code field and a courier order's cost breakdown.
 * The promo view's listener is attached once per created row and forwards text changes, apply taps
 * and delete taps to the caller's lambdas. Apply and delete also put the view into its progress
 * state. Each bind then pushes the item's promo code state, error and costs into the two views.
 */
package com.ixbevex.courier.ui.checkout.delegates

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.views.PromoCodeView
import com.ixbevex.courier.databinding.ItemPriceBlockBinding
import com.ixbevex.courier.ui.checkout.CheckoutItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun priceAdapterDelegate(
    uiLocalizator: UiLocalizator,
    onPromoCodeChangedListener: (String) -> Unit,
    onPromoCodeApplyClickListener: (String) -> Unit,
    onPromoCodeDeleteClickListener: () -> Unit
) = adapterDelegateViewBinding<CheckoutItem.PriceItem, CheckoutItem, ItemPriceBlockBinding>(
    { inflater, parent -> ItemPriceBlockBinding.inflate(inflater, parent, false) }
) {
    // Runs once per view holder rather than per bind, so the listener never refers to a particular
    // item.
    binding.courierPromoCodeView.init(uiLocalizator, object : PromoCodeView.Listener {
        override fun onPromoCodeChanged(promoCode: String) {
            onPromoCodeChangedListener.invoke(promoCode)
        }

        override fun onApplyClicked(promoCode: String) {
            onPromoCodeApplyClickListener.invoke(promoCode)
            binding.courierPromoCodeView.showProgress()
        }

        override fun onDeleteClicked() {
            onPromoCodeDeleteClickListener.invoke()
            binding.courierPromoCodeView.showProgress()
        }
    })

    binding.courierCostView.init(uiLocalizator)

    bind {
        with(binding) {
            val promoCodeChange = item.promoCodeChange
            // validInfo needs info present, no error and a non-empty code; info with code "" gives
            // false. The code shown prefers the applied code, then the entered text, then "".
            courierPromoCodeView.showPromoCode(
                validInfo = promoCodeChange?.info != null &&
                    promoCodeChange.info.error.isNullOrEmpty() &&
                    promoCodeChange.info.code.isNotEmpty(),
                promoCode = promoCodeChange?.info?.code
                    ?: promoCodeChange?.enteredPromoCode ?: "",
                referralBonus = promoCodeChange?.info?.referralBonus,
                cashBackBonus = promoCodeChange?.info?.cashBackBonus
            )
            // A null message makes no call, so the view is left as it was.
            item.errorMessage?.let { errorMessage ->
                courierPromoCodeView.showErrorMessage(errorMessage)
            }
            // The receipt is always built as a courier order, and the wallet flag comes from the
            // item.
            courierCostView.setData(
                item.costs,
                item.charges,
                ReceiptHelper.OrderType.COURIER,
                isUseWallet = item.useClientBalance
            )
        }
    }
}
