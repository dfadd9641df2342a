/*
 * Wraps a driver for list display; isSame matches on driver id alone, while data-class equality
 * compares the whole driver.
 */
package com.ixbevex.more.ui.preferreddrivers.delegates

import com.ixbevex.coreentity.entity.driver.Driver

data class PreferredDriverItem(
    val driver: Driver
) {

    fun isSame(newItem: PreferredDriverItem) : Boolean {
        return driver.id == newItem.driver.id
    }
}
