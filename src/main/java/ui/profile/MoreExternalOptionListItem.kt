/*
 * List row for an external option: matchesSelf compares all fields, hasSameType compares only
 * type.
 */
package ui.profile

import androidx.annotation.DrawableRes

internal data class MoreExternalOptionListItem(
    val option: Map<String, LocalizedOptionResource>,
    @DrawableRes val icon: Int?,
    val type: String,
) {
    fun matchesSelf(other: Any) = other == this

    fun hasSameType(other: Any) = other is MoreExternalOptionListItem && other.type == type
}
