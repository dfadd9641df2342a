/*
 * Holds an order together with its optional drop-off, pick-up and creator contacts, implementing
 * the shared OrderUiItem contract for Order.
 */
package com.ixbevex.paymentfailed.ui.paymentfailed

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.model.OrderUiItem

class OrderUiItemImpl(
    override val order: Order,
    override val dropOffContact: Contact?,
    override val pickUpContact: Contact?,
    override val orderCreatorContact: Contact?
) : OrderUiItem<Order>
