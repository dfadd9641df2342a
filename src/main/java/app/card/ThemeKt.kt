/*
 * Resolves a theme attribute, following references, to a resource id, using one TypedValue shared
 * by every call.
 */
package app.card

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

private val tempTypedValue = TypedValue()

fun Resources.Theme.resolveAttributeResId(@AttrRes attr: Int): Int {
    tempTypedValue.apply {
        resolveAttribute(attr, tempTypedValue, true)
        return resourceId
    }
}
