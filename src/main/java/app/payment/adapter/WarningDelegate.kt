/*
 * Provides two overloads that build warning-row delegates. One serves
 * PaymentItem.AddPaymentMethod: it handles taps and shows its warning only when the item asks. The
 * other serves PaymentItem.OtherPaymentNeededWarning and always shows a fixed message. Both
 * resolve their text through the StringResolver on each bind.
 */
package app.payment.adapter

import androidx.core.view.isVisible
import app.card.setDebouncedClickListener
import app.databinding2.WarningImageBinding
import app.databinding2.WarningViewBinding
import app.paymentmethods.PaymentItem
import app.resources.ResourceIds
import app.theme3.showWarning
import app.ui.StringResolver
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createWarningDelegate(
    resourceManager: StringResolver,
    onClickListener: () -> Unit,
): AdapterDelegate<List<PaymentItem>> =
    adapterDelegateViewBinding<PaymentItem.AddPaymentMethod, PaymentItem, WarningImageBinding>(
        { inflater, root -> WarningImageBinding.inflate(inflater, root, false) },
    ) {
        bind {
            with(binding) {
                root.setDebouncedClickListener {
                    onClickListener()
                }

                // The text below is resolved and set whatever the visibility; only isShowWarning
                // decides whether it appears.
                warningView.isVisible = item.isShowWarning

                val warningText = resourceManager.getString(ResourceIds.addPaymentWarning)
                warningView.showWarning(warningText)
            }
        }
    }

fun createWarningDelegate(
    resourceManager: StringResolver
): AdapterDelegate<List<PaymentItem>> =
    adapterDelegateViewBinding<PaymentItem.OtherPaymentNeededWarning, PaymentItem, WarningViewBinding>(
        { inflater, root -> WarningViewBinding.inflate(inflater, root, false) },
    ) {
        bind {
            // No item field is read, so every bound row shows the same message.
            binding.root.showWarning(resourceManager.getString(ResourceIds.warningMessage))
        }
    }
