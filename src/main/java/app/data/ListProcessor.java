/*
 * Contract for filtering, sorting and loading raw item lists; the load takes two flags and a
 * FilterSpec.
 */
package app.data;

import app.order5.FilterSpec;

import java.util.List;

public interface ListProcessor {
    List filterItems(List items, int value1, int value2, boolean flag);

    List sortItems(List items);

    List loadItems(boolean flag1, boolean flag2, FilterSpec filter);
}
