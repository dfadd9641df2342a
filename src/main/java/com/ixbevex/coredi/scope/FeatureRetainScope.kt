/*
 * Runtime-retained scope; a component with this scope reuses one instance of each binding that
 * carries it.
 */
package com.ixbevex.coredi.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureRetainScope
