/*
 * Maps each search field variant to the string resource id that SearchTextField shows as its
 * placeholder.
 */
package app.search2

import androidx.annotation.StringRes
import app.resources.ResourceIds

sealed class SearchFieldType(@StringRes private val resId: Int) {

    val value: Int
        get() = resId

    object Standard : SearchFieldType(ResourceIds.home_search_field)
    object Compact  : SearchFieldType(ResourceIds.menu_group_popular)
}
