/*
 * Callback interface that receives a raw, untyped List of items.
 */
package app.listener;

import java.util.List;

public interface ListListener {
    void onItems(List itemList);
}
