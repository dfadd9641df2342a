/*
 * Holds optional vehicle details and builds a display name from the colour name, brand and type.
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Vehicle(
    @Json(name = "carBrand") val brand: String? = null,
    @Json(name = "carColor") val color: VehicleColor? = null,
    @Json(name = "carPlateNumber") val plateNumber: String? = null,
    @Json(name = "carType") val type: String? = null,
) : Serializable {
    /**
     * For colour name " Red ", brand "Toyota" and no type, displayName is "Red Toyota".
     */
    val displayName: String = listOfNotNull(color?.name?.trim(), brand?.trim(), type?.trim()).joinToString(" ").trim()
}
