/*
 * Moshi maps the JSON names regular, special and banner to these styles.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json

enum class SectionDisplayStyle {
    @Json(name = "regular") REGULAR,
    @Json(name = "special") SPECIAL,
    @Json(name = "banner") BANNER
}
