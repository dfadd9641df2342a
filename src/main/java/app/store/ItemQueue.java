/*
 * Position-based store of LiveActivityItem values: add, get or remove by index, clear, list all
 * items, and test for emptiness.
 */
package app.store;

import notification.LiveActivityItem;

import java.util.List;

public interface ItemQueue {
    LiveActivityItem getAt(int index);

    void add(LiveActivityItem liveActivityItem);

    void removeAt(int index);

    void clear();

    List<LiveActivityItem> getAll();

    boolean isEmpty();
}
