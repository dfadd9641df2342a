/*
 * Builds the list delegate for saved card rows: it claims only PaymentItem.UserPaymentMethod
 * items, inflates ItemDetailBinding, and routes each payload bind through updateCreditCard. The
 * update fills the brand icon, expiry, masked number and name, shows the radio only when the
 * method can be selected, and wires click and long-click callbacks that pass the bound
 * PaymentMethod back to the caller.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.cardExpiryText
import app.card.getTintedDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.getIconResId
import app.databinding2.ItemDetailBinding
import app.paymentmethods.PaymentItem
import app.paymentmethods.PaymentMethod
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.StringResolver
import app.di.providers.AdapterDelegate
import adapterdsl.AdapterDelegateFactory
import adapterdsl.DelegateViewHolder

fun createCreditCardDelegate(
    onCreditCardClickListener: (PaymentMethod) -> Unit,
    onCreditCardLongClickListener: (PaymentMethod) -> Unit,
    resourceManager: StringResolver,
): AdapterDelegate = AdapterDelegateFactory(
    ::inflateCreditCard,
    { item, _, _ -> item is PaymentItem.UserPaymentMethod },
    {
        // Parameter order differs from the factory's: the resolver comes first, then the
        // long-click and click callbacks, so these same-typed lambdas must not be swapped.
        bindCreditCard(resourceManager, onCreditCardLongClickListener, onCreditCardClickListener)
    },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) },
)

private fun inflateCreditCard(inflater: LayoutInflater, root: ViewGroup) =
    ItemDetailBinding.inflate(inflater, root, false)

private fun DelegateViewHolder<ItemDetailBinding>.bindCreditCard(
    stringResolver: StringResolver,
    onCreditCardLongClickListener: (PaymentMethod) -> Unit,
    onCreditCardClickListener: (PaymentMethod) -> Unit,
) {
    bindPayloads { updateCreditCard(stringResolver, onCreditCardLongClickListener, onCreditCardClickListener, it) }
}

private fun DelegateViewHolder<ItemDetailBinding>.updateCreditCard(
    stringResolver: StringResolver,
    onCreditCardLongClickListener: (PaymentMethod) -> Unit,
    onCreditCardClickListener: (PaymentMethod) -> Unit,
    payloads: List<Any?>,
) {
    with(binding) {
        root.setOnLongClickListener {
            // The item is cast when the event fires, not when the listener is set, so a recycled
            // holder reports whichever card it holds at that moment.
            onCreditCardLongClickListener((item as PaymentItem.UserPaymentMethod).paymentMethod)
            true
        }
        with(item as PaymentItem.UserPaymentMethod) {
            val card = paymentMethod.creditCard
            firstIcon.setImageDrawable(
                context.getTintedDrawable(paymentMethod.brand.getIconResId()),
            )
            secondText.setText(card.cardExpiryText())
            // The masked-number resource is formatted with only the last four digits; the full
            // number is not read here.
            fourthText.setText(stringResolver.getString(ResourceIds.MASKED_CARD_NUMBER, card.last4))
            thirdText.setText(card.name)
            itemPaymentMethodRadio.apply {
                setImageResource(
                    if (isSelected) DrawableIds.RADIO_SELECTED else DrawableIds.RADIO_UNSELECTED,
                )
                setVisibility(
                    if (canBeSelected) View.VISIBLE else View.GONE,
                )
            }
            // Both branches are needed because holders are reused: without clearing, a row that
            // became unselectable would keep the listener from its previous item.
            if (canBeSelected) {
                root.setThrottledClickListener {
                    onCreditCardClickListener((item as PaymentItem.UserPaymentMethod).paymentMethod)
                }
            } else {
                root.setOnClickListener(null)
            }
        }
    }
}
