/*
 * Builds the delegate for MerchantListItem.MerchantItem rows. ListItemBinding is inflated per
 * holder, and the block passed to b fills the logo, label and accessibility text from the item's
 * info.
 */
package merchants

import app.binding7.ListItemBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createMerchantDelegate(): AdapterDelegate {
    return DslViewBindingListAdapterDelegate(
        { li, parent ->
            ListItemBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.MerchantItem },
        {
            b { payloads ->
                val binding = c()
                val info = (f() as MerchantListItem.MerchantItem).info
                Glide.with(itemView.context).load(info.merchantLogo).into(binding.iconImage)
                val description = info.merchantName
                // merchantName serves as both the visible label and the row's content description
                // for screen readers.
                itemView.contentDescription = description
                binding.labelText.text = description
            }
        },
        MerchantInflater::createInflater,
    )
}
