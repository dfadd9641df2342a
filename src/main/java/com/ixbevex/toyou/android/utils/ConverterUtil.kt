/*
 * Null-unwrapping helpers: getOrDie throws on null, getOrDefault substitutes a fallback.
 */
package com.ixbevex.toyou.android.utils

//region Value getters

fun <T : Any> T?.getOrDie(binding: String): T =
    this ?: throw ConvertException()
//endregion

fun <T> T?.getOrDie(): T = this!!

fun <T> T?.getOrDefault(defaultValue: T): T = this ?: defaultValue
