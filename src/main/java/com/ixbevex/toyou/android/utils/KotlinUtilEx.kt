package com.ixbevex.toyou.android.utils

import com.google.gson.reflect.TypeToken
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Calls the specified function [f] and returns its result if all given values
 * are not null, otherwise returns the [default] value.
 */
@OptIn(ExperimentalContracts::class)
inline fun <A: Any, R> ifNotNullOrDefault(a: A?, default: R, f: (A) -> R?): R {
    contract {
        callsInPlace(f, InvocationKind.AT_MOST_ONCE)
    }
    // A null a or a null result from f both yield default.
    return f(a ?: return default) ?: default
}

/**
 * Calls the specified function [f] if all given values are not null
 * and returns whether it was called.
 */
@OptIn(ExperimentalContracts::class)
inline fun <A: Any, B: Any, R> ifNotNull(a: A?, b: B?, f: (A, B) -> R): Boolean {
    contract {
        callsInPlace(f, InvocationKind.AT_MOST_ONCE)
    }
    // f's result is discarded; only whether it ran is returned.
    return if (a != null && b != null) {
        f(a, b)
        true
    } else {
        false
    }
}

/**
 * Calls the specified function [f] if all given values are not null
 * and returns whether it was called.
 */
@OptIn(ExperimentalContracts::class)
inline fun <A: Any, B: Any, C: Any, R> ifNotNull(a: A?, b: B?, c: C?, f: (A, B, C) -> R): Boolean {
    contract {
        callsInPlace(f, InvocationKind.AT_MOST_ONCE)
    }
    return if (a != null && b != null && c != null) {
        f(a, b, c)
        true
    } else {
        false
    }
}

/**
 * The anonymous subclass keeps T's full generic type, such as List<String>, for Gson at runtime.
 */
inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

/**
 * Blank strings, including whitespace only, become null.
 */
fun String?.getNotEmptyOrNull() = this?.let { it.ifBlank { null } }
