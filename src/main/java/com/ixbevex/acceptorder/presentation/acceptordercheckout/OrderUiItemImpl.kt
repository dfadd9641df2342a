/*
 * Holds an order together with its optional drop-off, pick-up and creator contacts, as the
 * OrderUiItem passed to the checkout view.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.model.OrderUiItem

internal class OrderUiItemImpl(
	override val order: Order,
	override val dropOffContact: Contact?,
	override val pickUpContact: Contact?,
	override val orderCreatorContact: Contact?
) : OrderUiItem<Order>
