/*
 * Builds a list adapter delegate that inflates a button row for each PaymentItem.TopUpButton and
 * forwards taps on that row to the given callback.
 */
package app.payment.adapter

import app.card.setDebouncedClickListener
import app.databinding2.ButtonBinding
import app.paymentmethods.PaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createButtonDelegate(onClickListener: () -> Unit): AdapterDelegate<List<PaymentItem>> =
    adapterDelegateViewBinding<PaymentItem.TopUpButton, PaymentItem, ButtonBinding>(
        { inflater, root -> ButtonBinding.inflate(inflater, root, false) },
    ) {
        bind {
            with(binding) {
                // The same callback is attached on every bind, since no field of the bound item is
                // read.
                root.setDebouncedClickListener {
                    onClickListener()
                }
            }
        }
    }
