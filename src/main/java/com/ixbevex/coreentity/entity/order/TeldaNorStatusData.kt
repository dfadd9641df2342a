/*
 * Carries an order id and its status; as a plain class, equality is identity, not field-by-field.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.order5.TeldaNorStatus

@JsonClass(generateAdapter = true)
class TeldaNorStatusData(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "status")
    val status: TeldaNorStatus
)
