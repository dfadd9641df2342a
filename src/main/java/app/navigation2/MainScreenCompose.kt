/*
 * Draws the main bottom bar from the view model's state flow and recomposes on each new state.
 * Item icons and titles are resolved from resources into BottomBarItem objects, and tab taps go
 * back to the view model.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.data.MainScreenNavigationBarItem
import app.mainscreen.MainScreenActions
import app.mainscreen.MainScreenViewModel
import app.ui.bottombar.BottomBar
import util.singletons.BottomBarItem

@Composable
fun MainComposeScreen(viewModel: MainScreenViewModel) {
    val stateFlow = viewModel.getState()
    // The by delegate means reading stateValue subscribes this composable to each emitted state.
    val stateValue by stateFlow.collectAsState()
    MainContent(stateValue, viewModel)
}

@Composable
private fun MainContent(state: MainScreenDataViewState, action: MainScreenActions) {
    BottomBar(
        items = state.items.mapItems(),
        selectedIndex = state.selectedItemIndex ?: 0,
        onItemSelected = action::onTabSelected
    )
}

@Composable
private fun MainScreenNavigationBarItem.mapToItem(): BottomBarItem {
    return BottomBarItem(
        painterResource(this.iconResId),
        painterResource(this.selectedIconResId),
        stringResource(this.titleResId),
        this.badgeState,
        this.isSelected
    )
}

@Composable
private fun List<MainScreenNavigationBarItem>.mapItems(): List<BottomBarItem> {
    return map { it.mapToItem() }
}
