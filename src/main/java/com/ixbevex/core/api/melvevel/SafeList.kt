/*
 * A Moshi JSON qualifier with no parameters, kept at runtime.
 */
package com.ixbevex.core.api.melvevel

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SafeList
