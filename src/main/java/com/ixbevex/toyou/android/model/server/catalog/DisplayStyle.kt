/*
 * Catalog display styles, which Gson maps from regular, special or banner.
 */
package com.ixbevex.toyou.android.model.server.catalog

import com.google.gson.annotations.SerializedName

enum class DisplayStyle {
    @SerializedName("regular") REGULAR,
    @SerializedName("special") SPECIAL,
    @SerializedName("banner") BANNER
}
