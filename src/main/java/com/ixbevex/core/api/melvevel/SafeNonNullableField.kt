/*
 * A Moshi JSON qualifier, kept at runtime, whose only parameter holds a class reference.
 */
package com.ixbevex.core.api.melvevel

import com.squareup.moshi.JsonQualifier
import kotlin.reflect.KClass

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SafeNonNullableField(
    val provider: KClass<*>
)
