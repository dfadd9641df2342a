/*
 * Turns storefront taps, location notifications, layout density changes and reorders into
 * analytics events sent through analytics5.AnalyticsManager. trackAnalytics picks one event from
 * the decoder's action and category, uses the decoder name as the tab id, and gets product,
 * merchant or tag names by casting the payload to specific StorefrontItem types. trackScreenSize
 * keeps the file-level lastLayout between calls and reports only when the density differs from the
 * last one reported, while the other functions keep no state.
 */
package app.catalog3

import app.analytics.events.switchToCompactView
import app.analytics.events.switchToLargeView
import app.analytics.events.tapDigitalBuyButton
import app.analytics.events.tapDigitalGroup
import app.analytics.events.tapDigitalGroupProduct
import app.analytics.events.tapDigitalGroupTag
import app.analytics.events.tapDigitalMerchant
import app.analytics.events.trackFarLocationNotificationShown
import app.analytics.events.trackReorder
import app.decoder.DecoderHolder
import app.decoder.StorefrontItem
import app.merchant2.LocationNotification
import app.route.AppScreen
import app.ui.switcher.LayoutDensity

/**
 * Gives the tag text for SELECT_TAG events: the name for capsule items, the title for the five
 * other listed item kinds, and null for any other payload.
 */
private fun payloadValue(analyticsPayload: DecoderHolder): String? {
    return when (analyticsPayload) {
        is StorefrontItem.CapsuleItem -> analyticsPayload.name
        is StorefrontItem.WidgetItem -> analyticsPayload.title
        is StorefrontItem.ImageTitleAdjacentlyItem -> analyticsPayload.title
        is StorefrontItem.ImageTitleOverItem -> analyticsPayload.title
        is StorefrontItem.ElnoVioItem -> analyticsPayload.title
        is StorefrontItem.CategoryItem -> analyticsPayload.title
        else -> null
    }
}

fun trackAnalytics(analyticsPayload: DecoderHolder) {
    // Returns without tracking when the decoder or its name is null, because that name is the tab
    // id that every event below needs.
    val decoder = analyticsPayload.decoder ?: return
    val tabId = decoder.name ?: return
    // Only the first matching action and category pair fires, and any pair not listed here, such
    // as OPEN_MERCHANT with DIGITAL_PRODUCT, sends nothing.
    when {
        decoder.action == "OPEN_PRODUCT" &&
            decoder.category == "DIGITAL_PRODUCT" -> {
            // productName is null when the payload is not a ProductItem, and the event is still
            // sent with that null.
            val productName = (analyticsPayload as? StorefrontItem.ProductItem)?.productName
            tapDigitalGroupProduct(
                analyticsManager = analytics5.AnalyticsManager,
                tabId = tabId,
                productName = productName
            )
        }

        decoder.action == "OPEN_CHECKOUT" &&
            decoder.category == "DIGITAL_PRODUCT" -> {
            val productName = (analyticsPayload as? StorefrontItem.ProductItem)?.productName
            tapDigitalBuyButton(
                analyticsManager = analytics5.AnalyticsManager,
                tabId = tabId,
                productName = productName
            )
        }

        decoder.action == "OPEN_MERCHANT" &&
            decoder.category == "DIGITAL_MERCHANT_PRODUCTS" -> {
            val merchantName = (analyticsPayload as? StorefrontItem.MerchantItem)?.name
            tapDigitalGroup(
                analyticsManager = analytics5.AnalyticsManager,
                tabId = tabId,
                merchantName = merchantName
            )
        }

        // Same action as the branch above, so the category alone decides between tapDigitalGroup
        // with a merchant name and tapDigitalMerchant with none.
        decoder.action == "OPEN_MERCHANT" &&
            decoder.category == "DIGITAL_MERCHANT_GROUPS" -> {
            tapDigitalMerchant(
                analyticsManager = analytics5.AnalyticsManager,
                tabId = tabId
            )
        }

        decoder.action == "SELECT_TAG" &&
            decoder.category == "DIGITAL_TAG" -> {
            tapDigitalGroupTag(
                analyticsManager = analytics5.AnalyticsManager,
                tabId = tabId,
                tagName = payloadValue(analyticsPayload)
            )
        }
    }
}

fun trackNotifications(notifications: List<LocationNotification>) {
    // Only the first SelectLocationNotification in the list is checked, so later ones are ignored
    // even when they meet every condition.
    val selectNotification = notifications
        .filterIsInstance<LocationNotification.SelectLocationNotification>()
        .firstOrNull()

    // All four conditions must hold; for example, a far notification with isShowLabel false is not
    // tracked.
    if (
        selectNotification != null &&
        selectNotification.isFarFromLocation &&
        !selectNotification.isAlreadyClosed &&
        selectNotification.isShowLabel
    ) {
        trackFarLocationNotificationShown(analytics5.AnalyticsManager)
    }
}

// Last reported layout, so each switch is tracked only once
private var lastLayout: LayoutDensity? = null

/**
 * lastLayout starts as null, so the first call always reports; after that, the calls LARGE,
 * COMPACT, COMPACT, LARGE send large, compact, large, and the second COMPACT is skipped. The value
 * is shared by every screen, so a new screen opening with the same density sends nothing.
 */
fun trackScreenSize(state: LayoutDensity, screenName: AppScreen) {
    when (state) {
        LayoutDensity.LARGE -> {
            if (lastLayout != state) {
                switchToLargeView(
                    analyticsManager = analytics5.AnalyticsManager,
                    screenName = screenName
                )
                lastLayout = state
            }
        }

        LayoutDensity.COMPACT -> {
            if (lastLayout != state) {
                switchToCompactView(
                    analyticsManager = analytics5.AnalyticsManager,
                    screenName = screenName
                )
                lastLayout = state
            }
        }
    }
}

fun trackOrderAgain(appScreen: AppScreen, analyticsPayload: DecoderHolder) {
    // With a null decoder the safe call yields null, which does not equal ORDER_AGAIN, so no event
    // is sent.
    if (analyticsPayload.decoder?.action == "ORDER_AGAIN") {
        trackReorder(
            analytics5.AnalyticsManager,
            appScreen
        )
    }
}
