package com.ixbevex.toyou.android.app.ui.ordernotification.common

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.toyou.android.model.client.order.Order

/**
 * An order notification screen's order (client model) with the contacts of its places; any
 * contact is null when it is not known.
 */
class OrderUiItemImpl(
    override val order: Order,
    override val dropOffContact: Contact?,
    pickupContact: Contact?,
    override val orderCreatorContact: Contact? = null
) : OrderUiItem<Order> {

    override val pickUpContact: Contact? = pickupContact
}
