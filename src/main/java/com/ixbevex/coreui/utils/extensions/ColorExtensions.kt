package com.ixbevex.coreui.utils.extensions

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of [id], or null when [id] is 0 or names no colour resource. */
@ColorInt
fun Context.getColorOrNull(@ColorRes id: Int): Int? {
    if (id == 0) return null
    return try {
        ContextCompat.getColor(this, id)
    } catch (e: Resources.NotFoundException) {
        null
    }
}
