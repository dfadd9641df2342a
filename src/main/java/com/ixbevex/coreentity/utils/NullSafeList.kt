package com.ixbevex.coreentity.utils

import com.squareup.moshi.JsonQualifier

/**
 * JSON qualifier for list properties of JSON data classes that should be read null-safely.
 */
@JsonQualifier
annotation class NullSafeList
