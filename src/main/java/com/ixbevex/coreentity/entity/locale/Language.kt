/*
 * Two supported languages, serialized by Moshi as their ISO codes; other toggles between them.
 */
package com.ixbevex.coreentity.entity.locale

import com.squareup.moshi.Json

enum class Language(val code: String) {
    @Json(name = ISO_LANG_EN) EN(ISO_LANG_EN),
    @Json(name = ISO_LANG_AR) AR(ISO_LANG_AR);

    val other: Language
        get() = when (this) {
            EN -> AR
            AR -> EN
        }
}
