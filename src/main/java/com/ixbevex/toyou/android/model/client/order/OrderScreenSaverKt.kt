/*
 * Converts between the app's OrderScreenSaver and the core OrderVideoParams in both directions,
 * copying the map interval and flag unchanged. A null video stays null; otherwise it goes through
 * its own converter.
 */
package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.coreentity.entity.order.OrderVideoParams

fun OrderScreenSaver.toNew(): OrderVideoParams {
	return OrderVideoParams(
		orderVideo = orderVideo?.toNew(),
		intervalToRequestShowMap = intervalToRequestShowMap,
		canShowMap = canShowMap
	)
}

fun OrderVideoParams.toOld(): OrderScreenSaver {
	return OrderScreenSaver(
		orderVideo = orderVideo?.toOld(),
		intervalToRequestShowMap = intervalToRequestShowMap,
		canShowMap = canShowMap
	)
}
