/*
 * Maps a count to a bottom-bar badge state, formatting its visible text through the injected
 * StringResource and choosing the colour from the isEmpty flag.
 */
package app.data

import util.singletons.BadgeColorState
import util.singletons.BottomBarItemState
import util.singletons.BottomBarItemState.BadgedState
import util.singletons.BottomBarItemState.UnbadgedState

class BadgeStateFactory(
	private val navigationBarBadgeCount: StringResource
) : ItemProvider {

	override fun getItem(count: Int, isEmpty: Boolean): BottomBarItemState {
		// Only exactly zero hides the badge; any other count, negative included, gives a visible
		// badge.
		return if (count == 0) {
			UnbadgedState
		} else {
			BadgedState.Visible(
				count = navigationBarBadgeCount.getString(count),
				color = if (isEmpty) BadgeColorState.EmptyHolder else BadgeColorState.SharedHolder,
				countNumber = count
			)
		}
	}

	/**
	 * Re-formats the text from the stored countNumber while keeping colour and number.
	 */
	override fun getItemFor(badgeState: BadgedState.Visible): BottomBarItemState {
		return BadgedState.Visible(
			count = navigationBarBadgeCount.getString(badgeState.countNumber),
			color = badgeState.color,
			countNumber = badgeState.countNumber
		)
	}
}
