/*
 * Holds three nullable style values (background colour, border and text colour), each mapped to
 * the JSON key of the same name.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.style2.C3Border
import app.ui.style2.Color2

@JsonClass(generateAdapter = true)
data class C3Selection(
    @Json(name = "backgroundColor")  val backgroundColor: Color2?,
    @Json(name = "border")  val border: C3Border?,
    @Json(name = "textColor")  val textColor: Color2?
)
