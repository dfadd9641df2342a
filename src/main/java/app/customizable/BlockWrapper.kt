package app.customizable

import app.merchant2.MerchantModel

/**
 * A selectable block that exposes its id, its action (null when the block is not clickable),
 * whether a scroll-to-block action may target it, and its provider model (none unless the block
 * supplies one).
 */
interface BlockWrapper {
    val id: String

    val action: NavigationAction?

    val isAllowScrollToBlock: Boolean

    val analyticsData: MerchantModel?
        get() = null
}
