/*
 * Opens a private SharedPreferences file by name through the holder's context.
 */
package com.ixbevex.core.model.utils.extensions

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.ixbevex.core.model.data.system.ContextHolder

fun ContextHolder.getPreferences(name: String): SharedPreferences =
    this.context.getSharedPreferences(name, MODE_PRIVATE)
