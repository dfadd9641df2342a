/*
 * Lets the presenter ask the activity to show the forced update or open an order.
 */
package com.ixbevex.toyou.android.ui

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.toyou.android.model.client.order.Order

interface MainActivityView {
    fun showForceUpdateRequired(versionInfo: VersionInfo)

    fun openOrderScreen(order: Order, isOpenInSeparateFlow: Boolean)
}
