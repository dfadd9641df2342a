/*
 * Runtime-retained injection qualifier that distinguishes values tagged GroupId.
 */
package com.ixbevex.catalog.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class GroupId
