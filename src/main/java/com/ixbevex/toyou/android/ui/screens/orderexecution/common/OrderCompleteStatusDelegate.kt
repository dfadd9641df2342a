/*
 * Builds the header text for a finished order: a status title wrapped in an HTML font tag colored
 * by outcome, plus a who-cancelled line and a finish time. constructDetailsHeaderFromOrder calls
 * extractCancellationInfo and packs both results into an OrderHeaderInfoModel.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import androidx.annotation.ColorRes
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.formatCancellationBy
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.OrderUtils
import com.ixbevex.toyou.android.model.client.order.isNoRepFound
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.ui.screens.orderexecution.formatExactFinishedTime
import com.ixbevex.toyou.android.utils.AndroidUtils

class OrderCompleteStatusDelegate(
    private val context: Context,
    private val resourceManager: ResourceManager,
    private val uiLocalizator: UiLocalizator,
    private val appSessionInteractor: AppSessionInteractor,
) {

    /**
     * The status is colored carnation for cancelled orders and de_york otherwise; cancelledBy is
     * blanked when isNoRepFound holds, even though it is still computed.
     */
    fun constructDetailsHeaderFromOrder(order: Order): OrderHeaderInfoModel {
        val extractCancellationInfo = extractCancellationInfo(order)

        return OrderHeaderInfoModel(
            isCancelled = order.status == OrderStatus.CANCELLED,
            status = getHtmlColoredString(
                OrderUtils.getStatusTitle(resourceManager, order),
                if (order.status == OrderStatus.CANCELLED) R.color.carnation else R.color.de_york
            ),
            cancelledBy = if (order.isNoRepFound()) "" else extractCancellationInfo.cancelledBy,
            time = extractCancellationInfo.time,
        )
    }

    fun extractCancellationInfo(order: Order): OrderCancellationInfo {
        // For a cancelled order the time is formatted against CANCELLED; for any other status it
        // is formatted against COMPLETED.
        val cancellationTime = order.formatExactFinishedTime(
            if (order.status == OrderStatus.CANCELLED) OrderStatus.CANCELLED else OrderStatus.COMPLETED,
            resourceManager, uiLocalizator,
        )

        val cancelledBy = order.toNew().formatCancellationBy(
            appSessionInteractor.sessionUserIdValue,
            context.resources
        )

        return OrderCancellationInfo(cancelledBy, cancellationTime)
    }

    private fun getHtmlColoredString(text: String, @ColorRes colorResourceId: Int): String {
        val color = AndroidUtils.getHexColorStringWithoutAlpha(context, colorResourceId)
        // Produces markup such as a font tag whose color is a hex string without alpha, with a
        // space before the text; the caller must render it as HTML for the color to show.
        return "<font color=$color> $text</font>"
    }
}
