/*
 * Contract turning either an int plus flag or badge info into a BottomBarItemState.
 */
package app.data;

import util.singletons.BottomBarItemState;

public interface ItemProvider {
    BottomBarItemState getItem(int value1, boolean flag);

    BottomBarItemState getItemFor(BottomBarItemState.BadgedState.BadgeInfo item);
}
