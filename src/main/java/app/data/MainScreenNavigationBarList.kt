/*
 * Builds the five kinds of bottom-bar entries, each pairing fixed icon and title resource ids with
 * a badge produced by the injected ItemProvider. Only the orders entry is created selected; every
 * other builder sets isSelected to false. The isEmpty flag passed to getItem is fixed per entry
 * (true for orders, support and messages, false for profile), except for wallet, which takes it
 * from the caller.
 */
package app.data

import app.resources.DrawableIds
import app.resources.ResourceIds

class MainScreenNavigationBarList(
	private val navigationStateBadgeStateFactory: ItemProvider
) {

	fun createOrdersItem(orderCount: Int): MainScreenNavigationBarItem {
		return MainScreenNavigationBarItem(
			iconResId = DrawableIds.ordersIcon,
			selectedIconResId = DrawableIds.ordersSelectedIcon,
			titleResId = ResourceIds.ordersTitle,
			badgeState = navigationStateBadgeStateFactory.getItem(orderCount, true),
			isSelected = true
		)
	}

	/**
	 * The caller's isEmpty reaches getItem unchanged, so with BadgeStateFactory as the provider it
	 * picks EmptyHolder rather than SharedHolder colouring for a non-zero count.
	 */
	fun createWalletItem(walletCount: Int, isEmpty: Boolean): MainScreenNavigationBarItem {
		return MainScreenNavigationBarItem(
			iconResId = DrawableIds.walletIcon,
			selectedIconResId = DrawableIds.walletSelectedIcon,
			titleResId = ResourceIds.walletTitle,
			badgeState = navigationStateBadgeStateFactory.getItem(walletCount, isEmpty),
			isSelected = false
		)
	}

	fun createSupportItem(supportCount: Int): MainScreenNavigationBarItem {
		return MainScreenNavigationBarItem(
			iconResId = DrawableIds.supportIcon,
			selectedIconResId = DrawableIds.supportSelectedIcon,
			titleResId = ResourceIds.supportTitle,
			badgeState = navigationStateBadgeStateFactory.getItem(supportCount, true),
			isSelected = false
		)
	}

	fun createProfileItem(profileCount: Int): MainScreenNavigationBarItem {
		return MainScreenNavigationBarItem(
			iconResId = DrawableIds.profileIcon,
			selectedIconResId = DrawableIds.profileSelectedIcon,
			titleResId = ResourceIds.profileTitle,
			badgeState = navigationStateBadgeStateFactory.getItem(profileCount, false),
			isSelected = false
		)
	}

	fun createMessagesItem(messagesCount: Int): MainScreenNavigationBarItem {
		return MainScreenNavigationBarItem(
			iconResId = DrawableIds.messagesIcon,
			selectedIconResId = DrawableIds.messagesSelectedIcon,
			titleResId = ResourceIds.messagesTitle,
			badgeState = navigationStateBadgeStateFactory.getItem(messagesCount, true),
			isSelected = false
		)
	}
}
