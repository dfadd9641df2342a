/*
 * Catalog section direction, which Gson maps from horizontal or vertical.
 */
package com.ixbevex.toyou.android.model.server.catalog

import com.google.gson.annotations.SerializedName

enum class SectionDirection {
    @SerializedName("horizontal") HORIZONTAL,
    @SerializedName("vertical") VERTICAL
}
