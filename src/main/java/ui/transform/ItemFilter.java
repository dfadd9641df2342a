/*
 * Contract to fill a raw List from a TextFormatter and to test a List for items.
 */
package ui.transform;

import java.util.List;

public interface ItemFilter {

    void populate(TextFormatter items, List list);

    boolean hasItems(List context);
}
