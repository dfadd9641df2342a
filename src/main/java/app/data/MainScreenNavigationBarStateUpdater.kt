/*
 * Assembles and updates the ordered bottom-bar item list. loadItems builds the initial list,
 * filterItems swaps one entry's badge at a given index, and sortItems re-formats the text of every
 * visible badge. Each returns a new list and leaves its input list unchanged.
 */
package app.data

import app.order5.FilterSpec
import util.singletons.BottomBarItemState.BadgedState

class MainScreenNavigationBarStateUpdater(
	private val mainScreenNavigationBarList: MainScreenNavigationBarList,
	private val navigationStateBadgeStateFactory: ItemProvider
) : ListProcessor {

	override fun loadItems(
		supportEnabled: Boolean,
		notificationEnabled: Boolean,
		activeOrdersInfo: FilterSpec
	): List<MainScreenNavigationBarItem> {
		val items = mutableListOf<MainScreenNavigationBarItem>()

		items.add(mainScreenNavigationBarList.createOrdersItem(0))
		items.add(mainScreenNavigationBarList.createWalletItem(activeOrdersInfo.activeOrdersCount(), activeOrdersInfo.isWalletHighlighted()))

		// With support off the list is orders, wallet, profile, messages (four items); with it on,
		// support sits at index 2 and profile and messages move to 3 and 4, which matters for
		// positionToUpdate in filterItems.
		if (supportEnabled) {
			items.add(mainScreenNavigationBarList.createSupportItem(0))
		}

		items.add(mainScreenNavigationBarList.createProfileItem(0))
		// Messages gets a badge of 1 when notifications are enabled, otherwise none.
		items.add(mainScreenNavigationBarList.createMessagesItem(if (notificationEnabled) 1 else 0))

		return items.toList()
	}

	override fun filterItems(
		currentList: List<MainScreenNavigationBarItem>,
		newCount: Int,
		positionToUpdate: Int,
		isAlternative: Boolean
	): List<MainScreenNavigationBarItem> {
		val itemToUpdate = currentList[positionToUpdate]
		val updatedItem = itemToUpdate.copy(
			badgeState = navigationStateBadgeStateFactory.getItem(newCount, isAlternative)
		)

		val updatedList = currentList.toMutableList()
		updatedList[positionToUpdate] = updatedItem

		return updatedList.toList()
	}

	override fun sortItems(currentList: List<MainScreenNavigationBarItem>): List<MainScreenNavigationBarItem> {
		return currentList.map { item ->
			val updatedBadgeState = when (val state = item.badgeState) {
				is BadgedState.Visible -> navigationStateBadgeStateFactory.getItemFor(state)
				else -> item.badgeState
			}
			item.copy(badgeState = updatedBadgeState)
		}
	}
}
