/*
 * Converts timer extensibility between the core enum and the app enum by matching names in both
 * directions, so the conversion round-trips for all three constants.
 */
package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.OrderTimerExtensibility as CoreOrderTimerExtensibility

/**
 * With no else branches, a constant added to either enum stops compilation until it is mapped
 * here.
 */
fun CoreOrderTimerExtensibility.toOld(): OrderTimerExtensibility {
	return when (this) {
		CoreOrderTimerExtensibility.AVAILABLE -> OrderTimerExtensibility.AVAILABLE
		CoreOrderTimerExtensibility.MAX_EXTENDED -> OrderTimerExtensibility.MAX_EXTENDED
		CoreOrderTimerExtensibility.NOT_AVAILABLE -> OrderTimerExtensibility.NOT_AVAILABLE
	}
}

fun OrderTimerExtensibility.toNew(): CoreOrderTimerExtensibility {
	return when (this) {
		OrderTimerExtensibility.AVAILABLE -> CoreOrderTimerExtensibility.AVAILABLE
		OrderTimerExtensibility.MAX_EXTENDED -> CoreOrderTimerExtensibility.MAX_EXTENDED
		OrderTimerExtensibility.NOT_AVAILABLE -> CoreOrderTimerExtensibility.NOT_AVAILABLE
	}
}
