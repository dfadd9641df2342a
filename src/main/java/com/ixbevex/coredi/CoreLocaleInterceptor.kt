/*
 * Runtime-retained qualifier that marks the CoreLocaleInterceptor binding among injected values of
 * the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoreLocaleInterceptor
