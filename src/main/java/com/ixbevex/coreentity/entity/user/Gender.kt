/*
 * Gender values that Moshi maps to and from the JSON strings Male and Female.
 */
package com.ixbevex.coreentity.entity.user

import com.squareup.moshi.Json

enum class Gender {
    @Json(name = "Male")
    MALE,
    @Json(name = "Female")
    FEMALE
}
