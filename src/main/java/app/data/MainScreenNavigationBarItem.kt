/*
 * Immutable description of one bottom-bar entry: icons, title resource, badge state and selection
 * flag.
 */
package app.data

import util.singletons.BottomBarItemState

data class MainScreenNavigationBarItem(
	val iconResId: Int,
	val selectedIconResId: Int,
	val titleResId: Int,
	val badgeState: BottomBarItemState,
	val isSelected: Boolean
)
