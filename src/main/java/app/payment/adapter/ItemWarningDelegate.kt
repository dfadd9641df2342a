/*
 * Builds a list adapter delegate that shows each PaymentItem.Warning in a warning-only layout. On
 * every bind it fills the layout's warning view from that item's warningInfo.
 */
package app.payment.adapter

import app.databinding2.WarningOnlyBinding
import app.paymentmethods.PaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createItemWarningDelegate(): AdapterDelegate<List<PaymentItem>> =
    adapterDelegateViewBinding<PaymentItem.Warning, PaymentItem, WarningOnlyBinding>(
        { inflater, root -> WarningOnlyBinding.inflate(inflater, root, false) },
    ) {
        bind {
            with(binding) {
                bindWarning(itemWarningWarningView, item.warningInfo)
            }
        }
    }
