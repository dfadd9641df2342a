/*
 * Serializable holder for a nullable masked phone number, mapped by Moshi to the JSON key of the
 * same name.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BrasaFenInfo(@Json(name = "maskedPhoneNumber") val maskedPhoneNumber:String?) :Serializable
