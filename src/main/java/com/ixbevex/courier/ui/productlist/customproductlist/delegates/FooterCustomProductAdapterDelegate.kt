package com.ixbevex.courier.ui.productlist.customproductlist.delegates

import com.ixbevex.coreui.views.showInformation
import com.ixbevex.courier.databinding.ItemFooterCustomProductBinding
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds a list delegate that handles only FooterItem entries of a CustomProductItem list; other
 * item types fall to other delegates.
 */
fun footerCustomProductAdapterDelegate(): AdapterDelegate<List<CustomProductItem>> {
    // Inflates with attachToParent false so the RecyclerView attaches the view itself.
    return adapterDelegateViewBinding<CustomProductItem.FooterItem, CustomProductItem, ItemFooterCustomProductBinding>(
        { inflater, viewGroup -> ItemFooterCustomProductBinding.inflate(inflater, viewGroup, false) }
    ) {
        // Runs once when the view holder is created, not on each bind, since the footer text never
        // depends on the item.
        binding.root.showInformation(getString(com.ixbevex.coreui.R.string.courier_custom_items_bottom_description))
    }
}
