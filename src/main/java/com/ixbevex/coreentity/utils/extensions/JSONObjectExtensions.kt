/*
 * Nullable getters for JSONObject: a key that is missing or holds JSON null gives Kotlin null
 * instead of throwing.
 */
package com.ixbevex.coreentity.utils.extensions

import org.json.JSONObject

fun JSONObject.getStringNullable(name: String): String? = if (isNull(name)) null else getString(name)

fun JSONObject.getBooleanNullable(name: String): Boolean? = if (isNull(name)) null else getBoolean(name)
