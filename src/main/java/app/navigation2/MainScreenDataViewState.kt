/*
 * Holds the bottom bar items, a nullable selected tab index and a wallet flag.
 */
package app.navigation2

import app.data.MainScreenNavigationBarItem

data class MainScreenDataViewState(
    val items: List<MainScreenNavigationBarItem>,
    val selectedItemIndex: Int?,
    val isShowWallet: Boolean
)
