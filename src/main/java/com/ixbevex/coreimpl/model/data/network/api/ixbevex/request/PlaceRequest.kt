/*
 * Groups the optional parts of a place in a request (address, kind, merchant, merchant point of
 * sale, myself and user), each left null when absent from the JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.PlaceKind

/**
 * The Kotlin property pos is read and written under the JSON key merchantPos, not "pos".
 */
@JsonClass(generateAdapter = true)
data class PlaceRequest (

	@Json(name = "address")
	val address: AddressRequest? = null,

	@Json(name = "kind")
	val kind: PlaceKind? = null,

	@Json(name = "merchant")
	val merchant: MerchantRequest? = null,

	@Json(name = "merchantPos")
	val pos: OrderPosRequest? = null,

	@Json(name = "myself")
	val myself: OrderMyselfRequest? = null,

	@Json(name = "user")
	val user: OrderUserRequest? = null
)
