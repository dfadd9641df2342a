/*
 * Builds the display title for a defined delivery location from its kind. Favorites show a label
 * for their type, or their own name for OTHER. History and selected locations show fixed labels
 * from string resources.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.Context

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.R

fun DeliveryLocation.Defined.getTitle(context: Context): String {
    return when (this) {
        is DeliveryLocation.Defined.Favorite -> {
            this.getFavoriteTitle(context)
        }
        is DeliveryLocation.Defined.History ->
            context.getString(R.string.shopping_address_last_used)
        is DeliveryLocation.Defined.Selected ->
            context.getString(R.string.common_address_selector_selected_address)
    }
}

private fun DeliveryLocation.Defined.Favorite.getFavoriteTitle(context: Context) = when (type) {
    DeliveryLocation.Defined.Type.HOME -> context.getString(R.string.more_addresses_type_home)
    DeliveryLocation.Defined.Type.WORK -> context.getString(R.string.more_addresses_type_work)
    // An OTHER favorite with no name gets an empty title.
    DeliveryLocation.Defined.Type.OTHER -> name ?: ""
}
