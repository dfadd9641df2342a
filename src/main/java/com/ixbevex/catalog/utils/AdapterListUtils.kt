/*
 * Turns a flat list of categories or groups into adapter rows of one, two or three items each.
 * Both public functions share one splitting routine and differ only in which row classes they
 * build. Each passes its own factories for the three row sizes into the inline helper, which
 * returns a new list.
 */
package com.ixbevex.catalog.utils

import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryOneItem
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryThreeItem
import com.ixbevex.catalog.ui.categorylist.delegates.ItemCategoryTwoItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupOneItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupThreeItem
import com.ixbevex.catalog.ui.details.merchantgroup.delegates.GroupTwoItem
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.catalog.Group

internal fun createCategoryList(categories: List<Category>): List<Any> = createCategoryGroupsListInternal(
    listItems = categories,
    createOneItem = { ItemCategoryOneItem(it) },
    createTwoItem = { first, second -> ItemCategoryTwoItem(first, second) },
    createThreeItem = { first, second, third -> ItemCategoryThreeItem(first, second, third) }
)

internal fun createGroupList(groups: List<Group>): List<Any> = createCategoryGroupsListInternal(
    listItems = groups,
    createOneItem = { GroupOneItem(it) },
    createTwoItem = { first, second -> GroupTwoItem(first, second) },
    createThreeItem = { first, second, third -> GroupThreeItem(first, second, third) }
)

// Splits the items into rows: a single row for one or two items, otherwise an optional
// leading row of three (for an odd count) followed by rows of two.
private inline fun <T : Any> createCategoryGroupsListInternal(
    listItems: List<T>,
    createOneItem: (T) -> Any,
    crossinline createTwoItem: (T, T) -> Any,
    createThreeItem: (T, T, T) -> Any
): List<Any> {
    val list: MutableList<Any> = mutableListOf()
    // An empty list falls to the else branch. Since 0 is even, subList(0, 0) is empty and the
    // result is an empty list.
    when (listItems.size) {
        1 -> {
            list.add(createOneItem(listItems[0]))
        }
        2 -> {
            list.add(createTwoItem(listItems[0], listItems[1]))
        }
        else -> {
            var indexAfterThree = 0
            // Example with 5 items: the size is odd, so items 0–2 form one three-row and items 3–4
            // form a single two-row.
            if (listItems.size % 2 == 1) {
                list.add(createThreeItem(listItems[0], listItems[1], listItems[2]))
                indexAfterThree = 3
            }
            val newItems = listItems.subList(indexAfterThree, listItems.size)

            // After the optional three-row the remaining count is always even, so every window of
            // two is complete and no item is dropped. With 3 items the remainder is empty and only
            // the three-row is returned.
            val doubles = newItems.windowed(size = 2, step = 2) { items ->
                createTwoItem(items[0], items[1])
            }
            list.addAll(doubles)
        }
    }
    return list
}
