/*
 * Builds a Material3 navigation bar from a list of items and keeps the selected index itself,
 * saved across recreation by rememberSaveable. Each item draws its icon through BottomBarIcon,
 * picking the selected or unselected painter, with a one-line label under it. A tap reports the
 * index to onItemSelected first and then moves the local selection, so the caller is told of taps
 * but does not drive the highlight.
 */
package app.ui.bottombar

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme5.AppTheme
import daltetia.text.Text
import daltetia.text.TextViewState
import util.singletons.BottomBarItem

/**
 * Autonomous implementation of a [NavigationBar] that maintains its own state.
 */
@Composable
fun BottomBar(
    items: List<BottomBarItem>,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    onItemSelected: (index: Int) -> Unit
) {
    // The state is keyed on initialIndex, so a new initialIndex resets the selection. For example,
    // changing it from 0 to 2 drops an earlier tap on item 1 and highlights item 2.
    var selectedIndex by rememberSaveable(initialIndex) {
        mutableIntStateOf(initialIndex)
    }

    NavigationBar(modifier = modifier, containerColor = AppTheme.colorScheme.surface) {
        // Selection matches by list position, so reordering items moves the highlight to whatever
        // item now sits at that index.
        items.forEachIndexed { index, item ->
            val selected: Boolean = index == selectedIndex
            // With alwaysShowLabel set to true, unselected items keep their labels too. The same
            // label text also serves as the icon's content description.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    onItemSelected(index)
                    selectedIndex = index
                },
                icon = {
                    BottomBarIcon(
                        badgeState = item.state,
                        icon = if (selected) item.selectedIcon else item.unselectedIcon,
                        label = item.label
                    )
                },
                label = {
                    Text(
                        TextViewState(
                            style = MaterialTheme.typography.labelSmall,
                            text = item.label,
                            color = LocalContentColor.current,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    )
                },
                alwaysShowLabel = true,
                colors = BottomBarColors.primaryNavigationBarItemColors()
            )
        }
    }
}
