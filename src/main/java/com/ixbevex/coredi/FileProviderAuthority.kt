/*
 * Runtime-retained qualifier that marks the FileProviderAuthority binding among injected values of
 * the same type.
 */
package com.ixbevex.coredi

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FileProviderAuthority
