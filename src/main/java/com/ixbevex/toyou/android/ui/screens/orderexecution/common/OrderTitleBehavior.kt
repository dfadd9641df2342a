/*
 * Defines the header operations shared by order screens: the title, the logo and the item counter.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import com.ixbevex.toyou.android.model.client.order.Order

interface OrderTitleBehavior {
    fun resolveTitle(order: Order)
    fun loadLogo(order: Order)
    fun changeItemCounter(itemCount: Int)
}
