/*
 * Holds an optional value; deprecated in favour of java.util.Optional.
 */
package com.ixbevex.core.model.utils

@Deprecated(message = "Old nullable wrapper.", replaceWith = ReplaceWith("Optional", "java.util.Optional"))
data class NullableWrapper<T>(val value: T?)
