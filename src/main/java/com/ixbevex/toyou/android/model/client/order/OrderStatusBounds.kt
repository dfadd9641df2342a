package com.ixbevex.toyou.android.model.client.order

import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

/**
 * Only bounds may be absent; center has no default and must always be supplied.
 */
data class OrderStatusBounds(
	val bounds: LatLngBounds? = null,
	val center: LatLng
)
