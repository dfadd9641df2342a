/*
 * Converts in both directions between a storage type T and an app type V.
 */
package com.ixbevex.corestorageimpl.base

interface StorageMapper<T, V> {
    fun toStorageEntity(value: V): T
    fun toAppEntity(value: T): V
}
