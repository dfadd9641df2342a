package com.ixbevex.coreentity.utils.extensions

/**
 * Returns the first element that is an R, skipping the rest; empty input gives null.
 */
inline fun <reified R> Iterable<*>.fistOfTypeOrNull(): R? {
    for (element in this) if (element is R) return element
    return null
}

/** Unchecked cast; the element types are not verified. */
@Suppress("UNCHECKED_CAST")
inline fun <T> Iterable<*>.cast() = this as Iterable<T>
