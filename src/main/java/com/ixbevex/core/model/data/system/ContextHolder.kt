/*
 * Exposes a single Android Context property.
 */
package com.ixbevex.core.model.data.system

import android.content.Context

interface ContextHolder {
    val context: Context
}
