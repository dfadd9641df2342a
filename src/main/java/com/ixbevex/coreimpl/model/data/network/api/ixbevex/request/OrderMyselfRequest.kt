/*
 * An empty request body with no properties, written as {}.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderMyselfRequest
