/*
 * Class-only marker kept only in source, so it is absent from bytecode and at runtime.
 */
package com.ixbevex.coredi.scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class HostFeature
