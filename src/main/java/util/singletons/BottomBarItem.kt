/*
 * Holds what one bottom bar entry shows: plain and selected icons, title, badge.
 */
package util.singletons

import icons.IconResource

internal data class BottomBarItem(
    val icon: IconResource,
    val selectedIcon: IconResource,
    val title: String,
    val badgeState: BottomBarItemState,
    private val isSelected: Boolean,
)
