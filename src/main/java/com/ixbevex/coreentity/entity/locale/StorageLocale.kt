/*
 * Wraps one locale string in its own distinct type with no extra behavior.
 */
package com.ixbevex.coreentity.entity.locale

@JvmInline
value class StorageLocale(val value: String)
