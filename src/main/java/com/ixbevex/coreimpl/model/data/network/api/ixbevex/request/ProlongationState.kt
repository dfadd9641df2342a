/*
 * Serialized by Moshi under the @Json names, which match the constant names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json

enum class ProlongationState {

    @Json(name = "PROLONGATION_ENABLED") PROLONGATION_ENABLED,
    @Json(name = "PROLONGATION_DISABLED") PROLONGATION_DISABLED,
}
