/*
 * Moshi maps the JSON strings "horizontal" and "vertical" to these two directions.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class SectionDirection {
    @Json(name = "horizontal")
    HORIZONTAL,

    @Json(name = "vertical")
    VERTICAL
}
