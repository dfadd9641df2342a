/*
 * Converts an order timer between the core and app types. The expiry and the nullable extension
 * step are copied unchanged, and extensibility goes through its enum mapping.
 */
package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.OrderTimer as CoreOrderTimer

fun CoreOrderTimer.toOld(): OrderTimer {
	return OrderTimer(
		expirationTimeSec = expirationTimeSec,
		extensionStep = extensionStep,
		extensibility = extensibility.toOld()
	)
}

fun OrderTimer.toNew(): CoreOrderTimer {
	return CoreOrderTimer(
		expirationTimeSec = expirationTimeSec,
		extensionStep = extensionStep,
		extensibility = extensibility.toNew()
	)
}
