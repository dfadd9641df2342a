package app.catalog.model

import app.action3.UiAction
import app.decoder.StorefrontItem
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.C3ItemAnalyticsData

/**
 * An item of a catalog block (C3Product, C3Merchant, C3Capsule, ...): the action a tap runs, the
 * item's analytics payload and the analytics that come with it from the server.
 */
interface CatalogItemAnalytics {
    val id: Id

    val action: UiAction?

    val analyticsData: C3ItemAnalyticsData?

    val tracker: StorefrontItem
}
