package com.ixbevex.core.api.melvevel.utils

/**
 * Gives the fallback value of a field marked with SafeNonNullableField; implementations need a
 * no-arg constructor, since they are created by reflection.
 */
interface DefaultValueProvider<T> {
    fun provide(): T
}
