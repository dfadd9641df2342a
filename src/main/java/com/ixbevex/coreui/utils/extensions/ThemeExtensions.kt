/*
 * Resolves a theme attribute to its resource id through one shared TypedValue.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Shared across calls, so each result is read right after resolving.
 */
private val VALUE = TypedValue()

fun Resources.Theme.resolveId(@AttrRes attrId: Int): Int {
    // Resolving with resolveRefs true follows references to the final resource.
    resolveAttribute(attrId, VALUE, true)
    return VALUE.resourceId
}
