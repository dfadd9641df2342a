/*
 * Derives an order item's delivery time: Scheduled in milliseconds when deliveryTimeSeconds is set
 * (1800 becomes 1800000), otherwise Now.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.model.OrderUiItem

internal val OrderUiItem<Order>.deliveryTime: DeliveryTime
	get() = if (order.deliveryTimeSeconds != null) {
		// Order time is in seconds, Scheduled takes milliseconds
		DeliveryTime.Scheduled(order.deliveryTimeSeconds!! * 1000)
	} else {
		DeliveryTime.Now
	}
